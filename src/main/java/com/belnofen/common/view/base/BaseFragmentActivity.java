/*
 * A page that keeps a list of fragments in one container and shows one at a time. The list comes
 * from getFragments on the first changePage call.
 */
package com.belnofen.common.view.base;

import android.support.v4.app.FragmentTransaction;

import com.belnofen.common.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 多个Fragment切换显示的页面
 */
public abstract class BaseFragmentActivity<T extends BasePresenter> extends BaseActivity<T> {

    private ArrayList<BaseFragment> mFragments;

    protected abstract ArrayList<BaseFragment> getFragments();

    protected abstract int getContainerViewId();

    /**
     * 显示第index个Fragment(首次时加入),隐藏其他
     */
    public void changePage(int index) {
        if (mFragments == null)
            mFragments = getFragments();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            BaseFragment f = mFragments.get(i);
            // A fragment is added only when it is first shown. The others are hidden, not removed,
            // so they keep their state.
            if (i == index) {
                if (!f.isAdded())
                    ft.add(getContainerViewId(), f);
                ft.show(f);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
        }
        // The change is applied before this returns, and it still runs after the activity state
        // has been saved.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public void cancelLoading() {
        // Only a fragment that is added and not hidden is told to stop loading.
        if (mFragments != null)
            for (BaseFragment f : mFragments)
                if (f.isAdded() && !f.isHidden())
                    f.cancelLoading();
    }
}
