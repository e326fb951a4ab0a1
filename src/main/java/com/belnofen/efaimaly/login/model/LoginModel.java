/*
 * Wraps the LoginApi calls for the login screens. The constructor sets up the service for the
 * given activity against NetConstant.APP_HOST, and each method hands the call's Observable and the
 * caller's listener to a BaseModel handler. register, login and resetPwd go through
 * handleOnResultObserver; sendCode alone uses handleOnNextObserver with an ObserverOnNextListener.
 */
package com.belnofen.efaimaly.login.model;

import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;

import java.util.Map;

public class LoginModel extends BaseModel<LoginApi> {

    public LoginModel(BaseActivity activity) {
        super(LoginApi.class, activity, NetConstant.APP_HOST);
    }

    public void register(Map<String, String> params, ObserverOnResultListener<UserInfoBean> listener) {
        handleOnResultObserver(mApiService.register(params), listener);
    }

    public void login(Map<String, String> params, ObserverOnResultListener<UserInfoBean> listener) {
        handleOnResultObserver(mApiService.login(params), listener);
    }

    public void resetPwd(Map<String, String> params, ObserverOnResultListener<String> listener) {
        handleOnResultObserver(mApiService.resetPwd(params), listener);
    }

    public void sendCode(String phone, String type, ObserverOnNextListener<String> listener) {
        handleOnNextObserver(mApiService.sendCode(phone, type), listener);
    }
}
