/*
 * Retrofit declaration of four form-encoded POST calls for the user module, each returning an
 * Observable of BaseResponse; UserInfoModel calls every one with a params map built by getParams.
 */
package com.belnofen.efaimaly.user.model;

import com.belnofen.common.model.bean.CityBean;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.efaimaly.user.model.bean.UserWorkerBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserInfoApi {

    /**
     * 省份列表，每个省份的 cityBeans 为其城市
     */
    @FormUrlEncoded
    @POST("/cityInterfaces/v1.0/getCitys")
    Observable<BaseResponse<ArrayList<CityBean>>> getCitys(@FieldMap Map<String, String> params);

    /**
     * Member data is looked up from whatever fields the map carries; the caller puts nothing extra
     * in it.
     */
    @FormUrlEncoded
    @POST("/memberInterfaces/v1.0/getMemberByToken")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/workerInterfaces/v1.0/getWorkerDetail")
    Observable<BaseResponse<UserWorkerBean>> getUserWorker(@FieldMap Map<String, String> params);

    /**
     * The reply is a plain string, which UserInfoPresenter shows to the user as the toast text.
     */
    @FormUrlEncoded
    @POST("/feedbackInterfaces/v1.0/insertFeedback")
    Observable<BaseResponse<String>> feedback(@FieldMap Map<String, String> params);
}
