package com.belnofen.efaimaly.order.model;

import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.order.model.item.MaterialItem;
import com.belnofen.efaimaly.order.model.item.OrderDetailItem;

import java.util.List;
import java.util.Map;

/**
 * Builds the form parameters for each order call and hands the observable to the base class, which
 * delivers the parsed result to the listener.
 */
public class OrderModel extends BaseModel<OrderApi> {


    public OrderModel(BaseActivity activity) {
        super(OrderApi.class, activity, "https://service.example");
    }

    public void getOrderDetail(String order_id, ObserverOnResultListener<OrderDetailItem> listener) {
        // Starts from the base parameter map so shared fields travel with every request before
        // call-specific keys are added.
        Map<String, String> params = getParams();
        params.put("order_id", order_id);
        handleOnResultObserver(mApiService.getOrderDetail(params), listener);
    }

    public void cancel(String order_id, ObserverOnResultListener<String> listener) {
        Map<String, String> params = getParams();
        params.put("order_id", order_id);
        handleOnResultObserver(mApiService.cancel(params), listener);
    }

    public void addMaterial(String order_id, String json, ObserverOnResultListener<String> listener) {
        Map<String, String> params = getParams();
        params.put("order_id", order_id);
        // The json field carries the serialized material list as one string; the server reads it,
        // not individual fields.
        params.put("json", json);
        handleOnResultObserver(mApiService.addMaterial(params), listener);
    }

    public void getMaterial(String page, String keywords, ObserverOnResultListener<List<MaterialItem>> listener) {
        Map<String, String> params = getParams();
        params.put("page", page);
        // A blank keyword sends no material_name at all, so the server returns the unfiltered
        // page.
        if (StringUtils.isNotBlank(keywords))
            params.put("material_name", keywords);
        handleOnResultObserver(mApiService.getMaterial(params), listener);
    }
}
