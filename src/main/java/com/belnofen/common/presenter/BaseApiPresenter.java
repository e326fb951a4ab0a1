/*
 * A presenter that also holds a network model from the caller, so subclasses can make requests
 * through mModel.
 */
package com.belnofen.common.presenter;

import android.content.Context;

import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.view.base.IView;

/**
 * 带网络请求 model 的 presenter
 */
public class BaseApiPresenter<V extends IView, M extends BaseModel> extends BasePresenter<V> {

    protected M mModel;

    public BaseApiPresenter(V view, Context context, M model) {
        super(view, context);
        mModel = model;
    }
}
