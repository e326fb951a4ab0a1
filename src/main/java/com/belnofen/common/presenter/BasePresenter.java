/*
 * Holds a page's view and context. Pages call onCreate after creating the presenter and call
 * onDestroy when they are torn down.
 */
package com.belnofen.common.presenter;

import android.content.Context;

import com.belnofen.common.view.base.BaseActivity;

public class BasePresenter<V> {

    protected V mView;
    protected Context mContext;
    /**
     * context为BaseActivity时即为它,否则为null
     */
    protected BaseActivity mActivity;

    public BasePresenter(V view, Context context) {
        mView = view;
        mContext = context;
        if (context instanceof BaseActivity)
            mActivity = (BaseActivity) context;
    }

    /**
     * 页面创建presenter后调用(此时可读取intent)
     */
    public void onCreate() {
    }

    public void onDestroy() {
        // After destroy the view is null, so callbacks that arrive later must check mView before
        // using it.
        mView = null;
    }
}
