/*
 * Fills item_order_detail from an OrderDetailItem: the remark, the service time span, the address,
 * the state text and a row of part-name chips. The optional parts are written only when their data
 * is present; otherwise those views are left as they are.
 */
package com.belnofen.efaimaly.order.ui.binder;

import android.support.annotation.NonNull;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.widget.FlowLayout;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.OrderDetailItem;
import com.belnofen.efaimaly.order.presenter.OrderStateHandle;

/**
 * 订单详情：描述、时间、地址、状态、配件
 */
public class OrderDetailBinder extends BaseItemBinder<OrderDetailItem> {

    public OrderDetailBinder() {
        super(R.layout.item_order_detail);
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull OrderDetailItem item) {
        holder.setText(R.id.tv_service_des, item.getMaintail_remark());
        // Both times must be non-blank before TimeUtils.getServiceItemStarEndTime is given the
        // pair.
        if (StringUtils.isNotBlank(item.getService_start_time()) && StringUtils.isNotBlank(item.getService_end_time())) {
            holder.setText(R.id.tv_time, TimeUtils.getServiceItemStarEndTime(item.getService_start_time(), item.getService_end_time()));
        }
        if (item.getMaintailOrderAddressBean() != null) {
            holder.setText(R.id.tv_location, item.getMaintailOrderAddressBean().getAddress());
        }
        // The raw state code is turned into display text by OrderStateHandle.getStateStr.
        holder.setText(R.id.tv_state, OrderStateHandle.getStateStr(item.getOrder_state()));
        // parts_names is split on commas, so "pump,valve" becomes two entries handed to
        // FlowLayout.setViews.
        if (StringUtils.isNotBlank(item.getParts_names())) {
            ((FlowLayout) holder.getView(R.id.fl_keyword)).setViews(ListUtils.arrayToList(item.getParts_names().split(",")));
        }
    }
}
