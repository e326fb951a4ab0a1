package com.belnofen.efaimaly.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;

import java.util.List;

/**
 * Arguments for a material list fragment; type is passed through untouched and isUpdate stays
 * false with the two-argument constructor.
 */
public class MaterialFragmentExtra extends BaseExtra {
    private int type;

    private List<AddMaterialItem> data;

    private boolean isUpdate;

    public MaterialFragmentExtra(int type, List<AddMaterialItem> data) {
        this.type = type;
        this.data = data;
    }

    public MaterialFragmentExtra(int type, List<AddMaterialItem> data, boolean isUpdate) {
        this.type = type;
        this.data = data;
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AddMaterialItem> getData() {
        return data;
    }

    public void setData(List<AddMaterialItem> data) {
        this.data = data;
    }
}
