/*
 * Base fragment. It inflates the subclass's layout; then, in onViewCreated, it creates the
 * presenter, binds views, runs initView and initData, and registers with the event bus.
 * onDestroyView removes the bus registration and releases the presenter.
 */
package com.belnofen.common.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.presenter.BasePresenter;

import butterknife.ButterKnife;

/**
 * Fragment基类,步骤同BaseActivity
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IView {

    protected T mPresenter;
    public View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        mView = inflater.inflate(getSecondLayoutResId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        if (mPresenter != null)
            mPresenter.onCreate();
        ButterKnife.bind(this, mView);
        initView();
        initData();
        BusManager.getBus().register(this);
    }

    protected abstract void initPresenter();

    public int getLayoutResId() {
        return 0;
    }

    public int getSecondLayoutResId() {
        return getLayoutResId();
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 结束所在页面
     */
    public void finishPage() {
        // getActivity is null once the fragment is detached, so call this only while the fragment
        // is attached.
        getActivity().finish();
    }

    /**
     * 所在页面收到请求返回时调用
     */
    public void cancelLoading() {
    }

    @Override
    public void onDestroyView() {
        // This is tied to the view lifecycle, so a fragment whose view is rebuilt registers again
        // in onViewCreated.
        BusManager.getBus().unregister(this);
        if (mPresenter != null)
            mPresenter.onDestroy();
        super.onDestroyView();
    }
}
