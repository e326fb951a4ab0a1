/*
 * A province or a city: a name, its first_pingyin sort key and, for a province, the list of its
 * cities in cityBeans.
 */
package com.belnofen.common.model.bean;

import java.util.List;

/**
 * 省份（cityBeans 为其城市）或城市
 */
public class CityBean {

    private String name;
    private String first_pingyin;
    /**
     * Has a getter but no setter here; PinyinComparator orders entries by first_pingyin.
     */
    private List<CityBean> cityBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_pingyin() {
        return first_pingyin;
    }

    public void setFirst_pingyin(String first_pingyin) {
        this.first_pingyin = first_pingyin;
    }

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }
}
