/*
 * Shows one order's detail and materials, with cancel, navigation and material buttons that follow
 * the order state. Each load asks OrderPresenter for the detail and requests the device location.
 * The presenter answers through setOrderDetail, which keeps the item and lets OrderStateHandle set
 * up the three buttons. onLocated records the current position, which serves as the route start.
 * The page refreshes on every resume through doRefresh.
 */
package com.belnofen.efaimaly.order.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LatLng;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.utils.map.MapUtils;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialStateItem;
import com.belnofen.efaimaly.order.model.item.OrderDetailItem;
import com.belnofen.efaimaly.order.presenter.OrderPresenter;
import com.belnofen.efaimaly.order.presenter.OrderStateHandle;
import com.belnofen.efaimaly.order.ui.binder.MaterialInfoBinder;
import com.belnofen.efaimaly.order.ui.binder.MaterialStateBinder;
import com.belnofen.efaimaly.order.ui.binder.OrderDetailBinder;
import com.belnofen.efaimaly.order.view.OrderDetailView;
import com.tencent.map.geolocation.TencentLocation;

@Route(path = RouterPath.ORDER_DETAIL)
public class OrderDetailActivity extends BaseListActivity<OrderPresenter> implements OrderDetailView, LocationUtils.OnLocationListener {

    private TextView btnCancel, btnNavigation, btnConfirm;
    private OrderDetailItem orderDetailItem;
    private LatLng startPoint;
    private String startName;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("订单详情");
    }

    /**
     * Registers binders for the detail header, the material section headers and the material rows.
     */
    @Override
    public void registerDate() {
        register(OrderDetailItem.class, new OrderDetailBinder());
        register(MaterialStateItem.class, new MaterialStateBinder());
        register(AddMaterialItem.class, new MaterialInfoBinder());
    }

    @Override
    public void loadData() {
        mPresenter.getOrderDetail();
        // Location is requested on every load; until it arrives startPoint and startName stay null or
        // keep their previous values.
        LocationUtils.location(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        hindLoadMore();
        hindRefresh();
        addBottomView(R.layout.layout_order_bottom);
        // OrderStateHandle receives the buttons in this order: cancel, navigation, confirm.
        btnCancel = successView.findViewById(R.id.tv_btn_cancel);
        btnNavigation = successView.findViewById(R.id.tv_btn_navigation);
        btnConfirm = successView.findViewById(R.id.tv_btn_confirm);
        btnCancel.setOnClickListener(this);
        btnNavigation.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * A null item is ignored, so the previous item and button states remain.
     */
    @Override
    public void setOrderDetail(OrderDetailItem orderDetailItem) {
        if (orderDetailItem != null) {
            this.orderDetailItem = orderDetailItem;
            OrderStateHandle.setStateView(orderDetailItem.getOrder_state(), btnCancel, btnNavigation, btnConfirm);
        }
    }

    @Override
    protected void onResume() {
        // Calls doRefresh on every resume, including on return from a page opened here, so the
        // order is reloaded each time the page comes back.
        super.onResume();
        doRefresh();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                mPresenter.cancel();
                break;
            case R.id.tv_btn_confirm:
                // Opens the add-material page and passes it the presenter's list extra.
                RouterManager.getInstance().go(RouterPath.ADD_MATERIAL, mPresenter.getListExtra());
                break;
            case R.id.tv_btn_navigation:
                // Navigation does nothing until a loaded order has an address. startPoint and
                // startName can still be null if no location has arrived yet.
                if (orderDetailItem != null && orderDetailItem.getMaintailOrderAddressBean() != null) {
                    // The destination's coordinates and address come from the order; the start
                    // comes from the latest location fix.
                    MapUtils.selectMap(OrderDetailActivity.this, startPoint, startName, orderDetailItem.getMaintailOrderAddressBean().getLatLng(), orderDetailItem.getMaintailOrderAddressBean().getAddress());
                }
                break;
        }
    }

    @Override
    public void onLocated(TencentLocation tencentLocation) {
        // A null location leaves the previous start point and name in place.
        if (tencentLocation != null) {
            startName = tencentLocation.getAddress();
            startPoint = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        }
    }

    @Override
    public void onLocationPermissionFail() {
        // Only a toast is shown, and startPoint and startName stay as they were.
        Toaster.showLongToast(StringUtils.format(R.string.permission_fail_local), 2);
    }
}
