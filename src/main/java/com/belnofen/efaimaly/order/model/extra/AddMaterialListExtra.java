package com.belnofen.efaimaly.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;

import java.util.List;

/**
 * Serializable hand-off between pages carrying an order's free and paid material lists; the lists
 * are shared by reference, so edits on one page show on the other.
 */
public class AddMaterialListExtra extends BaseExtra {

    private List<AddMaterialItem> freeList;
    private List<AddMaterialItem> payList;

    /**
     * False unless the four-argument constructor or setUpdate says otherwise.
     */
    private boolean isUpdate = false;
    private String orderId;

    public AddMaterialListExtra(List<AddMaterialItem> freeList, List<AddMaterialItem> payList, String orderId) {
        this.freeList = freeList;
        this.payList = payList;
        this.orderId = orderId;
    }

    public AddMaterialListExtra(List<AddMaterialItem> freeList, List<AddMaterialItem> payList, String orderId, boolean isUpdate) {
        this.freeList = freeList;
        this.payList = payList;
        this.orderId = orderId;
        this.isUpdate = isUpdate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public List<AddMaterialItem> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<AddMaterialItem> freeList) {
        this.freeList = freeList;
    }

    public List<AddMaterialItem> getPayList() {
        return payList;
    }

    public void setPayList(List<AddMaterialItem> payList) {
        this.payList = payList;
    }
}
