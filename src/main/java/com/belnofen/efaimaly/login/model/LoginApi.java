/*
 * Retrofit declaration of the login module's form-encoded POST calls, each returning an RxJava
 * Observable of a BaseResponse wrapper; LoginModel calls each of them.
 */
package com.belnofen.efaimaly.login.model;

import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * register, login and resetPwd send every key the caller puts in the map as a form field, so
     * the field names are set by the callers, not here.
     */
    @FormUrlEncoded
    @POST("/memberInterfaces/v1.0/register")
    Observable<BaseResponse<UserInfoBean>> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/memberInterfaces/v1.0/login")
    Observable<BaseResponse<UserInfoBean>> login(@FieldMap Map<String, String> params);

    /**
     * Unlike register and login, the reply body here is a plain string.
     */
    @FormUrlEncoded
    @POST("/memberInterfaces/v1.0/resetPassword")
    Observable<BaseResponse<String>> resetPwd(@FieldMap Map<String, String> params);

    /**
     * type: VerifyCodeType
     */
    @FormUrlEncoded
    @POST("/memberInterfaces/v1.0/sendCode")
    Observable<BaseResponse<String>> sendCode(@Field("phone") String phone, @Field("type") String type);
}
