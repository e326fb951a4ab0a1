// Stand-in for com.tencent.map.geolocation.TencentLocation (Tencent location SDK, served by no registry).
package com.tencent.map.geolocation;

/**
 * Declares four of the SDK location's getters, plus a Fix value class for
 * TencentLocationManager.setFix to deliver.
 */
public interface TencentLocation {

    int ERROR_OK = 0;

    String getCity();

    String getAddress();

    double getLatitude();

    double getLongitude();

    /** A fix a run or test sets with TencentLocationManager.setFix. */
    class Fix implements TencentLocation {

        private final String city;
        private final String address;
        private final double lat;
        private final double lng;

        public Fix(String city, String address, double lat, double lng) {
            this.city = city;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }
    }
}
