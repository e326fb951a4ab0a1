/*
 * Marker type that every event posted on the bus must implement.
 */
package com.belnofen.common.manager.event;

public interface IEvent {

}
