/*
 * Holds one coordinate pair, and the constructor takes latitude first.
 */
package com.belnofen.common.utils.map;

public class LatLng {

    double longitude;
    double latitude;

    public LatLng(double latitude,double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
