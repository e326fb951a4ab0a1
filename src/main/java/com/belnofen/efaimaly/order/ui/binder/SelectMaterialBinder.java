/*
 * Binds a selectable MaterialItem row showing name and price, and passes a tap on the whole row to
 * the listener given at construction.
 */
package com.belnofen.efaimaly.order.ui.binder;

import android.support.annotation.NonNull;
import android.view.View;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.MaterialItem;

/**
 * 可选材料行：名称、单价，点击回调
 */
public class SelectMaterialBinder extends BaseItemBinder<MaterialItem> {

    /**
     * Must not be null, because onClick calls it without a check.
     */
    private OnBinderItemClickListener<MaterialItem> listener;

    public SelectMaterialBinder(OnBinderItemClickListener<MaterialItem> listener) {
        super(R.layout.item_select_material);
        this.listener = listener;
    }

    @Override
    protected void bindView(@NonNull final BaseViewHolderMulti holder, @NonNull final MaterialItem item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, item.getMaterial_price());
        // Each bind sets a new click listener, replacing the one from the item this row showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked rather than when it is bound, so it
                // reflects the row's current place; item is the one captured at bind time.
                listener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }
}
