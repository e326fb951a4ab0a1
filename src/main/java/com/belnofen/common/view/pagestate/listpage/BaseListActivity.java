/*
 * Activity base for list screens that use the shared layout_list layout and delegate all list
 * behavior to a BaseListHandle built in initView.
 */
package com.belnofen.common.view.pagestate.listpage;

import com.belnofen.common.R;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.view.pagestate.statepage.BaseStateActivity;

/**
 * 列表页面: 下拉刷新,加载更多,多类型条目; 子类在initData中自行loadData()
 */
public abstract class BaseListActivity<T extends BasePresenter> extends BaseStateActivity<T> implements BaseListPage {

    private BaseListHandle mHandle;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Built after super.initView, because the handle looks up the refresh layout and the list
        // inside successView.
        mHandle = new BaseListHandle(this, successView);
        // Runs after mHandle is set, so any register calls made here reach the adapter.
        registerDate();
    }

    @Override
    public void cancelLoading() {
        mHandle.cancelLoading();
    }

    @Override
    public BaseListHandle handle() {
        return mHandle;
    }
}
