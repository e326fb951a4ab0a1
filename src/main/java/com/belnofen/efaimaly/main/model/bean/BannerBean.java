/*
 * Serializable holder for one carousel image value, read through its single getter.
 */
package com.belnofen.efaimaly.main.model.bean;

import java.io.Serializable;

/**
 * 首页轮播图，字段名与服务端 JSON 一致
 */
public class BannerBean implements Serializable {

    private String banner_img;

    public String getBanner_img() {
        return banner_img;
    }
}
