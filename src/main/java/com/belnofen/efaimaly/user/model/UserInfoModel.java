/*
 * Wraps UserInfoApi for the user screens against NetConstant.APP_HOST_WORKER, a different host
 * from the APP_HOST that LoginModel uses. Each method starts from BaseModel's getParams() and
 * passes the call's Observable and the listener to handleOnResultObserver.
 */
package com.belnofen.efaimaly.user.model;

import com.belnofen.common.model.bean.CityBean;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.efaimaly.user.model.bean.UserWorkerBean;

import java.util.ArrayList;
import java.util.Map;

public class UserInfoModel extends BaseModel<UserInfoApi> {

    public UserInfoModel(BaseActivity activity) {
        super(UserInfoApi.class, activity, NetConstant.APP_HOST_WORKER);
    }

    public void getCitys(ObserverOnResultListener<ArrayList<CityBean>> listener) {
        handleOnResultObserver(mApiService.getCitys(getParams()), listener);
    }

    public void getUserInfo(ObserverOnResultListener<UserInfoBean> listener) {
        handleOnResultObserver(mApiService.getUserInfo(getParams()), listener);
    }

    public void getUserWorker(ObserverOnResultListener<UserWorkerBean> listener) {
        handleOnResultObserver(mApiService.getUserWorker(getParams()), listener);
    }

    public void feedback(String content, ObserverOnResultListener<String> listener) {
        // Only feedback adds a field; the other three calls send the base params unchanged.
        Map<String, String> params = getParams();
        // put replaces any content key that getParams already holds.
        params.put("content", content);
        handleOnResultObserver(mApiService.feedback(params), listener);
    }
}
