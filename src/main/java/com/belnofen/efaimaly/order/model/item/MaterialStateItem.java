/*
 * List header item whose one flag makes MaterialStateBinder choose the free or the paid material
 * heading.
 */
package com.belnofen.efaimaly.order.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * 有偿 / 无偿材料分组的标题
 */
public class MaterialStateItem extends BaseItem {

    private boolean isFree;

    public MaterialStateItem(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean isFree() {
        return isFree;
    }
}
