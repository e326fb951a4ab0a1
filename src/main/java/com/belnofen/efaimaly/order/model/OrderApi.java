package com.belnofen.efaimaly.order.model;

import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.efaimaly.order.model.item.MaterialItem;
import com.belnofen.efaimaly.order.model.item.OrderDetailItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service for order endpoints; every call posts form-encoded fields built by OrderModel
 * and wraps the payload in BaseResponse.
 */
public interface OrderApi {

    @FormUrlEncoded
    @POST("/maintailInterfaces/v1.0/getMaintailOrderDetail")
    Observable<BaseResponse<OrderDetailItem>> getOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/maintailInterfaces/v1.0/refuseWorkerOrder")
    Observable<BaseResponse<String>> cancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/maintailInterfaces/v1.0/insertMaintailOrderMaterials")
    Observable<BaseResponse<String>> addMaterial(@FieldMap Map<String, String> params);


    /**
     * Paged material catalogue; the list type lets an empty page come back as an empty list.
     */
    @FormUrlEncoded
    @POST("/maintailInterfaces/v1.0/getMaintailMaterials")
    Observable<BaseResponse<List<MaterialItem>>> getMaterial(@FieldMap Map<String, String> params);
}
