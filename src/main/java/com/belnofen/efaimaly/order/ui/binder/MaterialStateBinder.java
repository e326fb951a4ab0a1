/*
 * Binds a MaterialStateItem to item_material_state, writing one heading string chosen by the
 * item's free flag.
 */
package com.belnofen.efaimaly.order.ui.binder;

import android.support.annotation.NonNull;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.MaterialStateItem;

/**
 * 有偿 / 无偿材料标题
 */
public class MaterialStateBinder extends BaseItemBinder<MaterialStateItem> {

    public MaterialStateBinder() {
        super(R.layout.item_material_state);
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull MaterialStateItem item) {
        // true selects order_material_free and false selects order_material_pay; the text is
        // resolved through StringUtils.format.
        holder.setText(R.id.tv_state, StringUtils.format(item.isFree() ? R.string.order_material_free : R.string.order_material_pay));
    }
}
