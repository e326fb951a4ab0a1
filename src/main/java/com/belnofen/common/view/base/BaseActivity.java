/*
 * Base page. It builds a vertical layout with a MyTitleBar on top and the subclass's layout below.
 * Then it creates the presenter, sets up the title, binds views, runs initView and initData, and
 * registers with the event bus, in that order. onDestroy unregisters from the bus and releases the
 * presenter.
 */
package com.belnofen.common.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.view.widget.MyTitleBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * 页面基类: 标题栏在上,页面布局在下
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements View.OnClickListener, IView {

    protected T mPresenter;
    private MyTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new MyTitleBar(this);
        root.addView(mTitleBar);
        // Inflating into root appends the content under the title bar. Subclasses must override
        // getLayoutResId, because the default of 0 is not a layout.
        getLayoutInflater().inflate(getSecondLayoutResId(), root);
        setContentView(root);
        // initPresenter may leave mPresenter null, which is why the call below is guarded.
        initPresenter();
        if (mPresenter != null)
            mPresenter.onCreate();
        initTitle();
        // Binding after setContentView lets ButterKnife find the annotated views that initView
        // then uses.
        ButterKnife.bind(this);
        initView();
        initData();
        // 其中的@Subscribe方法接收事件总线的事件
        BusManager.getBus().register(this);
    }

    protected abstract void initPresenter();

    /**
     * 页面内容布局,子类覆写
     */
    public int getLayoutResId() {
        return 0;
    }

    public int getSecondLayoutResId() {
        return getLayoutResId();
    }

    protected void initTitle() {
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void noHasTitle() {
        mTitleBar.setVisibility(View.GONE);
    }

    public MyTitleBar getMyTitleBar() {
        return mTitleBar;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * 请求返回时调用,结束加载状态
     */
    public void cancelLoading() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching the page after the presenter has
        // dropped its view.
        BusManager.getBus().unregister(this);
        if (mPresenter != null)
            mPresenter.onDestroy();
        super.onDestroy();
    }
}
