/*
 * Work order row item whose fields match the server JSON and are read only through getters. The
 * nested AddressBean holds the service address and coordinates, and the material list holds
 * MaterialItem entries for the order.
 */
package com.belnofen.efaimaly.main.model.item;

import com.belnofen.common.utils.map.LatLng;
import com.belnofen.common.view.multitytype.adapter.BaseItem;
import com.belnofen.efaimaly.order.model.item.MaterialItem;

import java.io.Serializable;
import java.util.List;

/**
 * 工单，字段名与服务端 JSON 一致
 */
public class OrderItem extends BaseItem {

    /**
     * Fields that are never assigned keep Java defaults: order_id 0, is_guarantee false, the
     * strings and lists null.
     */
    private int order_id;
    private String order_state;
    private String maintail_remark;
    private String service_start_time;
    private String service_end_time;
    /**
     * 配件名，逗号分隔
     */
    private String parts_names;
    private boolean is_guarantee;
    private AddressBean maintailOrderAddressBean;
    private List<MaterialItem> maintailOrderMaterialBeans;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getMaintail_remark() {
        return maintail_remark;
    }

    public String getService_start_time() {
        return service_start_time;
    }

    public String getService_end_time() {
        return service_end_time;
    }

    public String getParts_names() {
        return parts_names;
    }

    /**
     * The getter keeps the JSON field name, giving getIs_guarantee rather than isGuarantee.
     */
    public boolean getIs_guarantee() {
        return is_guarantee;
    }

    public AddressBean getMaintailOrderAddressBean() {
        return maintailOrderAddressBean;
    }

    public List<MaterialItem> getMaintailOrderMaterialBeans() {
        return maintailOrderMaterialBeans;
    }

    /**
     * 服务地址
     */
    public static class AddressBean implements Serializable {
        private String address;
        private double latitude;
        private double longitude;

        public String getAddress() {
            return address;
        }

        /**
         * Builds a new LatLng on every call from the two stored doubles; if no coordinates were
         * assigned, both are 0.0 and the point is (0, 0) rather than null.
         */
        public LatLng getLatLng() {
            return new LatLng(latitude, longitude);
        }
    }
}
