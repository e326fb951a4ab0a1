/*
 * Bus event carrying the chosen city name, set once in the constructor and only read afterwards.
 */
package com.belnofen.efaimaly.main.model.event;

import com.belnofen.common.model.event.BaseEvent;

/**
 * 选择城市后发出的事件
 */
public class SelectCityEvent extends BaseEvent {

    private String city;

    public SelectCityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
