/*
 * Retrofit interface that declares two form-encoded POST endpoints. Each endpoint returns an
 * RxJava Observable of BaseResponse wrapping a list, of banners or of orders.
 */
package com.belnofen.efaimaly.main.model;

import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.efaimaly.main.model.bean.BannerBean;
import com.belnofen.efaimaly.main.model.item.OrderItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainApi {


    @FormUrlEncoded
    @POST("/yinlongBannerInterfaces/v1.0/getYinlongBanners")
    Observable<BaseResponse<ArrayList<BannerBean>>> getBanner(@Field("banner_range") String bannerRange);

    @FormUrlEncoded
    @POST("/maintailInterfaces/v1.0/getWorkerOrders")
    Observable<BaseResponse<ArrayList<OrderItem>>> getOrderList(@FieldMap Map<String, String> params);
}
