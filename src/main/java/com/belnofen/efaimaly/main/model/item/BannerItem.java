/*
 * List row item that wraps a list of BannerBean, so a whole carousel takes up one row of a
 * multi-type list.
 */
package com.belnofen.efaimaly.main.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;
import com.belnofen.efaimaly.main.model.bean.BannerBean;

import java.util.ArrayList;

/**
 * 首页列表中的轮播图行
 */
public class BannerItem extends BaseItem {

    private ArrayList<BannerBean> banners;

    public BannerItem(ArrayList<BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * Returns the stored list itself, so the caller and this item share one list.
     */
    public ArrayList<BannerBean> getBanners() {
        return banners;
    }
}
