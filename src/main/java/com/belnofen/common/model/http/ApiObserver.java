/*
 * Observes a request stream and turns its outcome into listener callbacks. Results go to an
 * ObserverOnNextListener, and failures are mapped to an error code and message, with a toast for
 * most kinds. An optional BaseActivity has its loading indicator dismissed after each result or
 * error, and is finished when an expired login sends the user to the login page. Listeners given
 * as ObserverOnResultListener are wrapped so their errors are shown as a long toast.
 */
package com.belnofen.common.model.http;

import com.belnofen.common.R;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.model.http.exception.ApiException;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiObserver<T> implements Observer<T> {

    private ObserverOnNextListener<T> mListener;
    private BaseActivity activity;

    public ApiObserver(ObserverOnNextListener<T> mListener, BaseActivity activity) {
        this.mListener = mListener;
        this.activity = activity;
    }

    public ApiObserver(ObserverOnResultListener<T> listener, BaseActivity activity) {
        this.mListener = getListener(listener);
        this.activity = activity;
    }

    /**
     * Without an activity, cancelLoading does nothing and login expiry navigates without finishing
     * a screen.
     */
    public ApiObserver(ObserverOnNextListener<T> mListener) {
        this.mListener = mListener;
    }

    public ApiObserver(ObserverOnResultListener<T> listener) {
        this.mListener = getListener(listener);

    }

    /**
     * Wraps a result-only listener; its onError logs the message and shows it in a toast.
     */
    public ObserverOnNextListener<T> getListener(final ObserverOnResultListener<T> listener) {

        return new ObserverOnNextListener<T>() {

            @Override
            public void onNext(T t) {
                listener.onResult(t);
            }

            @Override
            public void onError(String code, String msg) {
                Logger.d("okhttp error 报错了11 " + msg);
                Toaster.showLongToast(msg, 2);
            }
        };
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // The result is delivered before the loading indicator is dismissed.
        if (mListener != null) {
            mListener.onNext(t);
        }
        Logger.d("okhttp onNext onNext ");

        cancelLoading();
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("onError " + e.getLocalizedMessage());

        // Timeouts and refused connections both report APP_ERROR_TIMEOUT with the timeout message.
        if (e instanceof SocketTimeoutException) {
            Toaster.showLongToast(R.string.request_service_timeout, 2);
            mListener.onError(ErrorConstant.APP_ERROR_TIMEOUT,
                    StringUtils.format(R.string.request_service_timeout));
        } else if (e instanceof ConnectException) {
            Toaster.showLongToast(R.string.request_service_timeout, 2);

            mListener.onError(ErrorConstant.APP_ERROR_TIMEOUT,
                    StringUtils.format(R.string.request_service_timeout));
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // A message equal to LOGIN_OUT_TIME means the session expired: the login flag is
            // cleared and the login page opens, and the listener is not called.
            if (ErrorConstant.LOGIN_OUT_TIME.equals(exception.getErrorMsg())) {
                Toaster.showLongToast("登录信息失效，请重新登录！", 2);
                CPersisData.setIsLogin(false);
                // With an activity, the current screen is finished as the login page opens.
                if (activity != null)
                    RouterManager.getInstance().goAndFinish(activity, RouterPath.LOGIN_PAGE);
                else
                    RouterManager.getInstance().go(RouterPath.LOGIN_PAGE);
            } else {
                // Passes the status and error text that handleResult put in the exception, with no
                // toast here.
                mListener.onError(exception.getErrorCode(), exception.getErrorMsg());
            }
        } else if (e instanceof HttpException) {
            // Retrofit raises HttpException for non-2xx responses.
            Toaster.showLongToast(R.string.request_service_error, 2);

            mListener.onError(ErrorConstant.APP_ERROR_HTTPEXCEPTION,
                    StringUtils.format(R.string.request_service_error));
        } else if (e instanceof UnknownHostException) {
            // Host lookup failed; this uses the toast overload without the duration argument.
            Toaster.showLongToast(R.string.request_net);
            mListener.onError(ErrorConstant.APP_ERROR_FAIL,
                    StringUtils.format(R.string.request_net));
        } else {
            // Any other throwable shows its own message in the toast and in onError.
            Toaster.showLongToast(e.getMessage(), 2);
            mListener.onError(ErrorConstant.APP_ERROR_FAIL,
                    e.getMessage());
            e.printStackTrace();
        }

        // Runs after every branch, including login expiry.
        cancelLoading();
    }

    @Override
    public void onComplete() {

    }

    private void cancelLoading() {
        if (activity != null) {
            activity.cancelLoading();
        }
    }

}
