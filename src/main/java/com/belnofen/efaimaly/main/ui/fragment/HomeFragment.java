/*
 * Shows the home list, made of a banner row and order rows under a header with a city label. Data
 * is loaded through MainPresenter with the ALL order state. The device location fills the city
 * label and records the start point used when an order's navigation button opens a map chooser.
 * The city picker can also replace the label. The banner handle comes back from BannerBinder's
 * callback, and the banner scrolls on its own only while the fragment is resumed.
 */
package com.belnofen.efaimaly.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belnofen.common.config.OrderState;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LatLng;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.utils.map.MapUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.event.SelectCityEvent;
import com.belnofen.efaimaly.main.model.item.BannerItem;
import com.belnofen.efaimaly.main.model.item.OrderItem;
import com.belnofen.efaimaly.main.presenter.MainPresenter;
import com.belnofen.efaimaly.main.ui.binder.BannerBinder;
import com.belnofen.efaimaly.main.ui.binder.OrderBinder;
import com.tencent.map.geolocation.TencentLocation;

public class HomeFragment extends BaseListFragment<MainPresenter> implements IListView, BannerBinder.OnCreateBanner, View.OnClickListener, LocationUtils.OnLocationListener, OrderBinder.OrderBtnClickListener {

    /**
     * Set only through onCreateView when BannerBinder builds its banner. It stays null until a
     * banner item is bound, which is why onResume and onPause check it first.
     */
    private ConvenientBanner convenientBanner;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        // Each item class is paired with the binder that draws it. Both binders receive this
        // fragment as their callback: BannerBinder hands back the banner, and OrderBinder reports
        // order button taps.
        register(BannerItem.class, new BannerBinder(this));
        register(OrderItem.class, new OrderBinder(this));
    }

    @Override
    public void loadData() {
        mPresenter.getData(OrderState.ALL);
    }


    @Override
    public void initView() {
        super.initView();
        // The header must be added before tvCity is looked up, because the label lives in that
        // header inside successView.
        addTopView(R.layout.layout_home_top);
        defaultItem();
        tvCity = successView.findViewById(R.id.tv_city);
        tvCity.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Location is requested before the first data load. Its result arrives later through
        // onLocated or onLocationPermissionFail.
        LocationUtils.location(getActivity(), this);
        mPresenter.getData(OrderState.ALL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isTurning check avoids calling startTurning on a banner that is already scrolling.
        // 2000 is passed as the page interval.
        if (convenientBanner != null && !convenientBanner.isTurning()) {
            convenientBanner.startTurning(2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            // Pairs with onResume so the banner scrolls only while the fragment is in the
            // foreground.
            convenientBanner.stopTurning();
        }
    }


    @Override
    public void onCreateView(ConvenientBanner convenientBanner) {
        this.convenientBanner = convenientBanner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                // Opens the city picker for a result. The chosen city comes back as a
                // SelectCityEvent, handled by onSelectCity.
                RouterManager.getInstance().goForResult(getActivity(), RouterPath.SELECT_CITY);
                break;
        }
    }

    @Subscribe
    public void onSelectCity(SelectCityEvent event) {
        // A blank city leaves the label showing its previous text.
        if (StringUtils.isNotBlank(event.getCity())) {
            tvCity.setText(event.getCity());
        }
    }

    private void defaultItem() {
    }

    @Override
    public boolean onEmpty() {
        return true;
    }

    /**
     * Assigned in initView. onLocated and onSelectCity both write to it, so both rely on initView
     * having run first.
     */
    private TextView tvCity;
    private String startName;
    private LatLng startPoint;

    @Override
    public void onLocated(TencentLocation location) {
        // A fix with no city name is ignored, so startPoint and startName stay null until a usable
        // location arrives.
        if (location != null && StringUtils.isNotBlank(location.getCity())) {
            tvCity.setText(location.getCity());
            startName = location.getAddress();
            startPoint = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onLocationPermissionFail() {
        Toaster.showLongToast(StringUtils.format(R.string.permission_fail_local), 2);
    }

    @Override
    public void onNavigation(OrderItem item) {
        // Navigation needs a destination address; startPoint may still be null if no location has
        // arrived yet.
        if (item != null && item.getMaintailOrderAddressBean() != null) {
            MapUtils.selectMap(getActivity(), startPoint, startName,
                    item.getMaintailOrderAddressBean().getLatLng(), item.getMaintailOrderAddressBean().getAddress());
        }
    }

    @Override
    public void onCancel(OrderItem item) {
        // The numeric order id is turned into a string by concatenation before the presenter
        // cancels that order.
        mPresenter.cancel(item.getOrder_id() + "");
    }
}
