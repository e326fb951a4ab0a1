package com.belnofen.efaimaly.main.model.bean;

import java.io.Serializable;

/**
 * 首页轮播图，字段名与服务端 JSON 一致
 */
public class BannerBean implements Serializable {

    private String banner_id;
    private String banner_img;
    private String banner_range;
    private String banner_url;

    public String getBanner_img() {
        return banner_img;
    }
}
