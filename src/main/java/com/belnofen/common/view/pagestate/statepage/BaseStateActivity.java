/*
 * Base activity that places its page inside the page_state layout and switches among content,
 * loading, error and empty views. initView looks up the container and the three state views, then
 * builds a StatePageHandle. From then on, each state, message, custom-view and click call is
 * forwarded to that handle, so none of them may run before initView. haveRootView, onEmpty and
 * onError return fixed defaults that subclasses can override.
 */
package com.belnofen.common.view.pagestate.statepage;

import android.view.View;
import android.widget.FrameLayout;

import com.belnofen.common.R;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.view.base.BaseActivity;

/**
 * 带页面状态的界面
 */

public abstract class BaseStateActivity<T extends BasePresenter> extends BaseActivity<T> implements StatePageInterface {
    FrameLayout flContent;
    View viewError;
    View viewEmpty;
    View viewLoading;
    public View successView;
    private StatePageHandle mStatePageHandle;
    @Override
    public int getSecondLayoutResId() {
        return R.layout.page_state;
    }

    @Override
    public void initView() {
        // These ids must exist in page_state, which getSecondLayoutResId supplies; a missing id
        // leaves the field null, and it is handed to the handle that way.
        flContent = findViewById(R.id.fl_content);
        viewError = findViewById(R.id.view_error);
        viewEmpty = findViewById(R.id.view_empty);
        viewLoading = findViewById(R.id.view_loading);
        // The activity serves as the context and also as both of the other handle arguments.
        mStatePageHandle = new StatePageHandle(getContext(),this,this);
        mStatePageHandle.initView(flContent,viewError,viewEmpty,viewLoading);
        // Copies the handle's reference once; if the handle later assigns a new successView, this
        // field still holds the old one.
        successView = mStatePageHandle.successView;
    }


    @Override
    public void success() {
        mStatePageHandle.success();
    }

    @Override
    public void empty() {
        mStatePageHandle.empty();
    }

    @Override
    public void error() {
        mStatePageHandle.error();
    }

    @Override
    public void loading() {
        mStatePageHandle.loading();
    }

    @Override
    public void empty(String emptyTxt) {
        mStatePageHandle.empty(emptyTxt);
    }

    @Override
    public void empty(int icon, String emptyTxt) {
        mStatePageHandle.empty(icon,emptyTxt);
    }

    @Override
    public void error(String errorTxt) {
        mStatePageHandle.error(errorTxt);
    }

    @Override
    public void error(int icon, String errorTxt) {
        mStatePageHandle.error(icon,errorTxt);
    }

    @Override
    public void setEmptyView(View emptyView) {
        mStatePageHandle.setEmptyView(emptyView);
    }

    @Override
    public void setErrorView(View errorView) {
        mStatePageHandle.setErrorView(errorView);
    }

    @Override
    public void setLoadingView(View loadingView) {
        mStatePageHandle.setLoadingView(loadingView);
    }
    @Override
    public void onEmptyClick(){
        mStatePageHandle.onEmptyClick();
    }
    @Override
    public void onErrorClick(){
        mStatePageHandle.onErrorClick();
    }

    @Override
    public boolean haveRootView() {
        return true;
    }

    /**
     * Defaults to false; the interface note ties overriding this to setEmptyView.
     */
    @Override
    public boolean onEmpty() {
        return false;
    }

    @Override
    public boolean onError() {
        return false;
    }
}
