/*
 * Fragment counterpart of the state-page activity: it wraps content in the page_state layout and
 * shows content, loading, error or empty views through a StatePageHandle. initView finds the
 * container and state views under mView and creates the handle. Every later state, message,
 * custom-view or click call is forwarded to that handle, so initView has to run first.
 * haveRootView, onEmpty and onError return fixed defaults that subclasses may override.
 */
package com.belnofen.common.view.pagestate.statepage;

import android.view.View;
import android.widget.FrameLayout;

import com.belnofen.common.R;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.view.base.BaseFragment;

/**
 * 帶頁面狀態的基類Fragment
 */

public abstract class BaseStateFragment<T extends BasePresenter> extends BaseFragment<T> implements StatePageInterface{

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
        // Lookups go through mView, the root view from BaseFragment, which must already hold the
        // inflated page_state layout.
        flContent = mView.findViewById(R.id.fl_content);
        viewError = mView.findViewById(R.id.view_error);
        viewEmpty = mView.findViewById(R.id.view_empty);
        viewLoading = mView.findViewById(R.id.view_loading);
        // getActivity supplies the context and returns null while the fragment is not attached, so
        // initView must run while it is attached.
        mStatePageHandle = new StatePageHandle(getActivity(),this,this);
        mStatePageHandle.initView(flContent,viewError,viewEmpty,viewLoading);
        // The reference is copied once at this point, so read successView only after initView.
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
     * Returns false unless overridden; the interface note links overriding this to setEmptyView.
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
