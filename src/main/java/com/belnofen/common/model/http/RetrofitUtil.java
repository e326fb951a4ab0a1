/*
 * Builds Retrofit clients and wraps API calls in RxJava pipelines. A lazily created singleton
 * holds one Retrofit for APP_HOST; getProxy builds the service from it, or from a new Retrofit for
 * any other base URL, and wraps it in a dynamic proxy that sends every call through ProxyHandler.
 * The getObservable variants bind a request to an activity or fragment lifecycle, apply RxHelper's
 * scheduler setup, then unwrap BaseResponse so subscribers such as ApiObserver receive only the
 * data or an ApiException.
 */
package com.belnofen.common.model.http;

import android.content.pm.ApplicationInfo;

import com.belnofen.common.CommonApp;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.model.http.exception.ApiException;
import com.belnofen.common.model.http.proxy.ProxyHandler;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * 默认超时时间
     */
    public static final int DEFAULT_TIMEOUT = 5;

    private Retrofit mRetrofit;
    private static volatile RetrofitUtil mInstance;

    /**
     * Private, so the shared Retrofit is created once through getInstance.
     */
    private RetrofitUtil() {
        mRetrofit = getRetrofit(NetConstant.APP_HOST);
    }


    /**
     * 获取retrofit
     * @return
     */
    private Retrofit getRetrofit(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // 请求和回复的内容只在调试包里写进日志
        boolean debuggable = (CommonApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // A connection slower than five seconds fails with a SocketTimeoutException, which
        // ApiObserver reports as APP_ERROR_TIMEOUT.
        okHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(loggingInterceptor);

        // Gson converts bodies, and the RxJava2 adapter lets service methods return Observable.
        return new Retrofit.Builder()
                .client(okHttpClient.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 获取单例
     * @return
     */
    public static RetrofitUtil getInstance() {
        // Double-checked locking; mInstance is volatile so no thread sees a partly built instance.
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null)
                    mInstance = new RetrofitUtil();
            }
        }
        return mInstance;
    }


    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * 根据传入的baseUrl，和api创建retrofit
     * @param service
     * @param <T>
     * @return
     * @param baseUrl
     */
    public <T> T getProxy(Class<T> service, String baseUrl) {
        Object object;
        // Only a string equal to APP_HOST reuses the cached Retrofit; any other, even APP_HOST
        // plus a trailing slash, builds a new client and Retrofit on every call.
        if (baseUrl.equals(NetConstant.APP_HOST)) {
            object= mRetrofit.create(service);
        } else {
            object = getRetrofit(baseUrl).create(service);
        }
        // Callers get the proxy, not the Retrofit service, so ProxyHandler sees every method call
        // first.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new ProxyHandler(object));
    }

    public <T> T getProxy(Class<T> service) {
        return getProxy(service,NetConstant.APP_HOST);
    }


    /**
     * 用于统一处理实体类
     *
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<BaseResponse<T>> observable) {
                return observable.map(new Function<BaseResponse<T>, T>() {
                    @Override
                    public T apply(@NonNull BaseResponse<T> response) throws Exception {
                        Logger.d("okhttp ");
                        // Data is returned only when it is non-null, the status is "ok" and the
                        // error is blank; e.g. status "ok" with blank error and null data still
                        // throws ApiException("ok", "").
                        if (response == null) {
                            // A null response becomes status "error" with a fixed message.
                            throw new ApiException("error", "服务器异常");
                        } else if (response.getData() != null && response.getStatus().equals("ok")
                                && !StringUtils.isNotBlank(response.getError())) {
                            return response.getData();
                        } else {
                            // ApiObserver receives this in onError and maps it by its message.
                            throw new ApiException(response.getStatus(), response.getError());
                        }
                    }
                });
            }
        };
    }

    /**
     * Identity map, so responses without a BaseResponse wrapper go through the same chain shape.
     */
    public static <T> ObservableTransformer<T, T> handleResultT() {

        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> observable) {
                return observable.map(new Function<T, T>() {
                    @Override
                    public T apply(@NonNull T o) throws Exception {
                        return o;
                    }
                });
            }
        };
    }

    /**
     * 不经BaseResponse解包，直接透传结果
     * @param observable
     * @param mActivity
     * @param <T>
     * @return
     */
    public <T> Observable<T> getObservableT(Observable<T> observable,RxAppCompatActivity mActivity){

       // Disposes the request when the activity is destroyed, so no result arrives after that.
       return observable.compose(mActivity.<T>bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxHelper.<T>rxSchedulerHelper())
                        .compose(RetrofitUtil.<T>handleResultT());
    }

    public <T> Observable<T> getObservable(Observable<BaseResponse<T>> observable, RxAppCompatActivity mActivity) {

        // Lifecycle binding and scheduling act on the raw BaseResponse, and unwrapping comes last.
        return observable.compose(mActivity.<BaseResponse<T>>bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxHelper.rxSchedulerHelper())
                        .compose(RetrofitUtil.<T>handleResult());
    }


    /**
     * No lifecycle binding: the request runs to the end even after the caller is gone.
     */
    public <T> Observable<T> getObservable(Observable<BaseResponse<T>> observable) {
        return observable.compose(RxHelper.rxSchedulerHelper())
                .compose(RetrofitUtil.<T>handleResult());
    }

    public <T> Observable<T> getObservable(Observable<BaseResponse<T>> observable, RxFragment fragment) {
        // Fragment requests end at PAUSE, not DESTROY, so a request still running when the
        // fragment pauses is disposed and its result never arrives.
        return observable.compose(fragment.<BaseResponse<T>>bindUntilEvent(FragmentEvent.PAUSE))
                        .compose(RxHelper.rxSchedulerHelper())
                        .compose(RetrofitUtil.<T>handleResult());
    }
}
