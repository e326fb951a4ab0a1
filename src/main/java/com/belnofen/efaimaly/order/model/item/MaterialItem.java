package com.belnofen.efaimaly.order.model.item;

import com.google.gson.Gson;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * Material record as the server returns it; field names follow the JSON keys so Gson can map them.
 */
public class MaterialItem extends BaseItem {
    private int material_id;
    private String order_id;
    private String order_material_id;
    private String material_name;
    private String material_price;
    private String material_count;

    public MaterialItem(String material_name, String material_price, String material_count) {
        this.material_name = material_name;
        this.material_price = material_price;
        this.material_count = material_count;
    }

    public String getOrder_material_id() {
        return order_material_id;
    }

    public void setOrder_material_id(String order_material_id) {
        this.order_material_id = order_material_id;
    }

    public String getMaterial_price() {
        return material_price;
    }

    public void setMaterial_price(String material_price) {
        this.material_price = material_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMaterial_count() {
        return material_count;
    }

    public void setMaterial_count(String material_count) {
        this.material_count = material_count;
    }

    public MaterialItem(String material_name, String material_price) {
        this.material_name = material_name;
        this.material_price = material_price;
    }

    public MaterialItem() {
    }

    /**
     * Serializes every field, including those inherited from BaseItem, using default Gson
     * settings.
     */
    public String toGson() {
        return new Gson().toJson(this);
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    /**
     * Price parsed as a double, fraction kept: "12.80" gives 12.8.
     */
    public double getPrice() {
        return StringUtils.getDoubleToString(material_price);
    }

    public void setPrice(String price) {
        this.material_price = price;
    }


    /**
     * getName and getPrice alias the material_ fields so list views can use shorter accessors.
     */
    public String getName() {
        return material_name;
    }

    public void setName(String name) {
        this.material_name = name;
    }
}
