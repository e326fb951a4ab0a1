/*
 * Binds an AddMaterialItem to item_material_info, using a positive total price to tell the summary
 * row apart from an ordinary material row.
 */
package com.belnofen.efaimaly.order.ui.binder;

import android.support.annotation.NonNull;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;

/**
 * 材料行：名称、数量、单价；合计行（totalPrice > 0）只显示总金额
 */
public class MaterialInfoBinder extends BaseItemBinder<AddMaterialItem> {

    public MaterialInfoBinder() {
        super(R.layout.item_material_info);
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull AddMaterialItem item) {
        // A total of 0 or less means an ordinary row; for example, a total of 12.5 shows "12.50"
        // with an empty count, while a material with num 3 shows "x3".
        if (item.getTotalPrice() > 0) {
            holder.setText(R.id.tv_name, StringUtils.format(R.string.order_total));
            holder.setText(R.id.tv_count, "");
            holder.setText(R.id.tv_price, String.format("%.2f", item.getTotalPrice()));
        } else {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_count, "x" + item.getNum());
            // Material rows show the stored price string as is, without the two-decimal formatting
            // the total gets.
            holder.setText(R.id.tv_price, item.getMaterial_price());
        }
    }
}
