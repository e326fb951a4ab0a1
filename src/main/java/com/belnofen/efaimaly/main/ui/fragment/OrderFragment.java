/*
 * Lists orders filtered by a status chosen from a radio group in the list header, loading pages
 * through MainPresenter. Choosing a status updates orderState and asks the base list to refresh.
 * The device location is recorded without being shown and serves as the start point for map
 * navigation from an order row. Cancel requests go straight to the presenter with the order id.
 */
package com.belnofen.efaimaly.main.ui.fragment;

import android.widget.RadioGroup;

import com.belnofen.common.config.OrderState;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LatLng;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.utils.map.MapUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.item.OrderItem;
import com.belnofen.efaimaly.main.presenter.MainPresenter;
import com.belnofen.efaimaly.main.ui.binder.OrderBinder;
import com.tencent.map.geolocation.TencentLocation;

public class OrderFragment extends BaseListFragment<MainPresenter> implements IListView,
        RadioGroup.OnCheckedChangeListener, OrderBinder.OrderBtnClickListener, LocationUtils.OnLocationListener {

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        register(OrderItem.class, new OrderBinder(this));
    }

    @Override
    public void loadData() {
        // Both the page number from the base list and the status filter are passed as strings.
        mPresenter.getOrderList(getPage()+"",orderState);
    }


    @Override
    public void initView() {
        super.initView();
        addTopView(R.layout.layout_order_top);
        // Looked up in successView after the header is added. From then on, onCheckedChanged
        // drives every filter change.
        rgOrderState = successView.findViewById(R.id.rg_order_state);
        rgOrderState.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The location request and the first page load run independently. An order can therefore
        // be navigated before any fix arrives, with startPoint still null.
        LocationUtils.location(getActivity(), this);
        loadData();
    }

    @Override
    public boolean onEmpty() {
        return true;
    }

    private RadioGroup rgOrderState;
    /**
     * Starts as ALL, so the load in initData uses that state before any button is checked.
     */
    private String orderState = OrderState.ALL;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_end maps to CANCEL. An id not listed here keeps the previous status but still
        // triggers the refresh below.
        switch (checkedId) {
            case R.id.rb_all:
                orderState = OrderState.ALL;
                break;
            case R.id.rb_confirm:
                orderState = OrderState.WAIT_CONFIRM;
                break;
            case R.id.rb_visit:
                orderState = OrderState.WAIT_VISIT;
                break;
            case R.id.rb_end:
                orderState = OrderState.CANCEL;
                break;
            case R.id.rb_finish:
                orderState = OrderState.PAY_END;
                break;
        }
        // The refresh runs after the switch, so the reload sees the updated orderState.
        doRefresh();
    }

    /**
     * Written only by onLocated when a fix carrying a city name arrives, and null until then.
     */
    private String startName;
    private LatLng startPoint;

    @Override
    public void onNavigation(OrderItem item) {
        // Rows without an address bean are ignored, so the map chooser always gets a destination.
        if (item != null && item.getMaintailOrderAddressBean() != null) {
            MapUtils.selectMap(getActivity(), startPoint, startName,
                    item.getMaintailOrderAddressBean().getLatLng(), item.getMaintailOrderAddressBean().getAddress());
        }
    }

    @Override
    public void onCancel(OrderItem item) {
        // The numeric order id is turned into a string by concatenation before cancelling.
        mPresenter.cancel(item.getOrder_id() + "");
    }

    @Override
    public void onLocated(TencentLocation location) {
        // Unlike the home screen, the city is not displayed here. The fix only feeds startName and
        // startPoint.
        if (location != null && StringUtils.isNotBlank(location.getCity())) {
            startName = location.getAddress();
            startPoint = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onLocationPermissionFail() {
        // A refused permission only shows a toast, and startPoint and startName then stay null.
        Toaster.showLongToast(StringUtils.format(R.string.permission_fail_local), 2);
    }
}
