/*
 * Base class for network models. It builds the Retrofit proxy for API interface T through
 * RetrofitUtil and supplies the member_id and token parameters that requests carry. It subscribes
 * request observables with an ApiObserver bound to the page activity. The two handle methods do
 * the same thing and differ only in the listener type passed to ApiObserver.
 */
package com.belnofen.common.model.http.base;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.model.http.ApiObserver;
import com.belnofen.common.model.http.RetrofitUtil;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BaseModel<T> {

    /**
     * 设置后替换所有 model 的 baseUrl（启动和测试指向本地服务）
     */
    public static final String SERVER_PROPERTY = "belnofen.server";

    protected T mApiService;
    private BaseActivity mActivity;

    public BaseModel(Class<T> api, BaseActivity activity, String baseUrl) {
        mActivity = activity;
        // When the system property is set, it replaces the baseUrl that each subclass passes in.
        mApiService = RetrofitUtil.getInstance().getProxy(api, System.getProperty(SERVER_PROPERTY, baseUrl));
    }

    /**
     * 每个请求都带的基础参数：当前用户的 member_id 和 token
     */
    protected Map<String, String> getParams() {
        // Requires a logged-in user: if getUserInfo returns null, the next lines throw
        // NullPointerException.
        UserInfoBean user = CMemoryData.getUserInfo();
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a missing id or token into the text "null" instead of leaving the
        // key out.
        map.put("member_id", String.valueOf(user.getMember_id()));
        map.put("token", String.valueOf(user.getToken()));
        return map;
    }

    protected <R> void handleOnResultObserver(Observable<BaseResponse<R>> observable, ObserverOnResultListener<R> listener) {
        // The same activity is passed to getObservable and to ApiObserver, so both steps work with
        // the page that made the request.
        RetrofitUtil.getInstance().getObservable(observable, mActivity).subscribe(new ApiObserver<R>(listener, mActivity));
    }

    protected <R> void handleOnNextObserver(Observable<BaseResponse<R>> observable, ObserverOnNextListener<R> listener) {
        RetrofitUtil.getInstance().getObservable(observable, mActivity).subscribe(new ApiObserver<R>(listener, mActivity));
    }
}
