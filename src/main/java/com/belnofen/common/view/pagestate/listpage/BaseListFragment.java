/*
 * Fragment base for list screens that use the shared layout_list layout and delegate all list
 * behavior to a BaseListHandle built in initView.
 */
package com.belnofen.common.view.pagestate.listpage;

import com.belnofen.common.R;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.view.pagestate.statepage.BaseStateFragment;

/**
 * 列表Fragment: 下拉刷新,加载更多,多类型条目; 子类在initData中自行loadData()
 */
public abstract class BaseListFragment<T extends BasePresenter> extends BaseStateFragment<T> implements BaseListPage {

    private BaseListHandle mHandle;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        super.initView();
        mHandle = new BaseListHandle(this, successView);
        registerDate();
    }

    @Override
    public void cancelLoading() {
        // mHandle is null until initView runs, so a cancel before the view exists does nothing.
        if (mHandle != null)
            mHandle.cancelLoading();
    }

    @Override
    public BaseListHandle handle() {
        return mHandle;
    }
}
