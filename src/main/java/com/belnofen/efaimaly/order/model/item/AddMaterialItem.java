package com.belnofen.efaimaly.order.model.item;

import com.belnofen.common.utils.StringUtils;

/**
 * Material row with a free flag and, for the summary row, a total price.
 */
public class AddMaterialItem extends MaterialItem {

    private double totalPrice;

    public AddMaterialItem(boolean isFree) {
        this.isFree = isFree;
    }

    /**
     * Summary-row constructor: only totalPrice is set, so name is null and the row is free=false.
     */
    public AddMaterialItem(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public AddMaterialItem(MaterialItem item, boolean isFree) {
        setMaterial_id(item.getMaterial_id());
        setMaterial_count(item.getMaterial_count());
        setMaterial_name(item.getMaterial_name());
        setOrder_id(item.getOrder_id());
        setOrder_material_id(item.getOrder_material_id());
        // Copies the price string unchanged; getPrice parses it later.
        setPrice(item.getMaterial_price());


        this.isFree = isFree;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Count is stored as text; parsing is left to StringUtils, so a blank count reads as whatever
     * that helper returns.
     */
    public int getNum() {
        return StringUtils.getIntToString(getMaterial_count());
    }

    public void setNum(String num) {
        setMaterial_count(num);
    }

    private boolean isFree;

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }
}
