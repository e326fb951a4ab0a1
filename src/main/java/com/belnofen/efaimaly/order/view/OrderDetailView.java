/*
 * View contract for the order detail page: an IListView that also receives the loaded
 * OrderDetailItem.
 */
package com.belnofen.efaimaly.order.view;

import com.belnofen.common.view.base.IListView;
import com.belnofen.efaimaly.order.model.item.OrderDetailItem;

/**
 * 订单详情页
 */
public interface OrderDetailView extends IListView {

    void setOrderDetail(OrderDetailItem orderDetailItem);
}
