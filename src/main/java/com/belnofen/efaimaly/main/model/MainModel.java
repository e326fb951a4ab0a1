/*
 * Binds MainApi to a fixed base URL and exposes one method per endpoint. Each method builds that
 * endpoint's arguments and passes the Observable and the caller's listener to BaseModel's
 * handleOnResultObserver.
 */
package com.belnofen.efaimaly.main.model;

import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.main.model.bean.BannerBean;
import com.belnofen.efaimaly.main.model.item.OrderItem;

import java.util.ArrayList;
import java.util.Map;

public class MainModel extends BaseModel<MainApi> {
    public MainModel(BaseActivity activity) {
        super(MainApi.class, activity, "https://service.example");
    }

    public void getBanner(ObserverOnResultListener<ArrayList<BannerBean>> listener) {
        // banner_range is always sent as "2".
        handleOnResultObserver(mApiService.getBanner("2"), listener);
    }

    public void getOrderList(String pageIndex, String orderState, ObserverOnResultListener<ArrayList<OrderItem>> listener) {
        // Starts from the map that BaseModel's getParams returns and adds page and order_state to
        // it.
        Map<String, String> map = getParams();
        map.put("page", pageIndex);
        map.put("order_state", orderState);
        handleOnResultObserver(mApiService.getOrderList(map), listener);
    }
}
