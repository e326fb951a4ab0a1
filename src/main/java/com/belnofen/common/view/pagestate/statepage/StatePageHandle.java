/*
 * Switches a page among content, empty, error and loading views through a LoadingStateDelegate.
 * initView must run first: it picks the content view, stores the three state views, wires their
 * clicks and shows content. The state methods can set a tip text and icon before showing a state.
 * The set*View methods swap a state view in place and drop the delegate, so the next show rebuilds
 * it with the new view. Clicks on the empty or error view go to the page's onEmptyClick or
 * onErrorClick.
 */
package com.belnofen.common.view.pagestate.statepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.view.pagestate.listpage.ListPageInterface;
import com.belnofen.common.view.pagestate.page.PageInterFace;

/**
 * 页面状态的实现: 内容/空/错误/加载中四个视图的切换
 */
public class StatePageHandle implements View.OnClickListener {

    public View successView;
    private Context context;
    private StatePageInterface statePage;
    private PageInterFace page;
    private View viewError, viewEmpty, viewLoading;
    private LoadingStateDelegate delegate;

    public StatePageHandle(Context context, StatePageInterface statePage, PageInterFace page) {
        this.context = context;
        this.statePage = statePage;
        this.page = page;
    }

    /**
     * 页面自身布局放入flContent作为successView,初始显示内容
     */
    public void initView(FrameLayout flContent, View error, View empty, View loading) {
        // Without a root view the frame itself counts as content; otherwise the page layout is
        // inflated into it and that child becomes successView.
        successView = flContent;
        if (page.haveRootView()) {
            successView = LayoutInflater.from(context).inflate(page.getLayoutResId(), flContent, false);
            flContent.addView(successView);
        }
        viewError = error;
        viewEmpty = empty;
        viewLoading = loading;
        error.setOnClickListener(this);
        empty.setOnClickListener(this);
        success();
    }

    /**
     * 空/错误视图的点击交给页面(页面可覆写onEmptyClick/onErrorClick)
     */
    @Override
    public void onClick(View v) {
        if (v == viewEmpty)
            statePage.onEmptyClick();
        else if (v == viewError)
            statePage.onErrorClick();
    }

    private void show(int state) {
        // Created on the first show, and again after replace clears it.
        if (delegate == null)
            delegate = new LoadingStateDelegate(successView, viewLoading, viewError, viewEmpty);
        delegate.setLoadingState(state);
    }

    private static void tip(View view, int icon, String txt) {
        TextView tv = view.findViewById(R.id.tv_state);
        ImageView iv = view.findViewById(R.id.iv_state);
        // Null text or icon 0 leaves the current value, so empty(String) keeps the existing icon.
        if (tv != null && txt != null)
            tv.setText(txt);
        if (iv != null && icon != 0)
            iv.setImageResource(icon);
    }

    /**
     * 用view替换old所在位置,返回view
     */
    private View replace(View old, View view) {
        ViewGroup parent = (ViewGroup) old.getParent();
        int index = parent.indexOfChild(old);
        parent.removeView(old);
        // The same index and layout params keep the new view where the old one sat, and copying
        // the visibility keeps the current state showing.
        parent.addView(view, index, old.getLayoutParams());
        view.setVisibility(old.getVisibility());
        // Dropped because the delegate was built with the old view.
        delegate = null;
        return view;
    }

    public void success() {
        show(LoadingStateDelegate.STATE.SUCCEED);
    }

    public void empty() {
        show(LoadingStateDelegate.STATE.EMPTY);
    }

    public void error() {
        show(LoadingStateDelegate.STATE.ERROR);
    }

    public void loading() {
        show(LoadingStateDelegate.STATE.LOADING);
    }

    public void empty(String emptyTxt) {
        empty(0, emptyTxt);
    }

    public void empty(int icon, String emptyTxt) {
        tip(viewEmpty, icon, emptyTxt);
        empty();
    }

    public void error(String errorTxt) {
        error(0, errorTxt);
    }

    public void error(int icon, String errorTxt) {
        tip(viewError, icon, errorTxt);
        error();
    }

    public void setEmptyView(View emptyView) {
        viewEmpty = replace(viewEmpty, emptyView);
        // The click wiring moves to the new view.
        emptyView.setOnClickListener(this);
    }

    public void setErrorView(View errorView) {
        viewError = replace(viewError, errorView);
        // The click wiring moves to the new view; setLoadingView wires no click.
        errorView.setOnClickListener(this);
    }

    public void setLoadingView(View loadingView) {
        viewLoading = replace(viewLoading, loadingView);
    }

    /**
     * 默认: 列表页重新刷新
     */
    public void onEmptyClick() {
        // Only list pages react; other pages ignore the tap.
        if (statePage instanceof ListPageInterface)
            ((ListPageInterface) statePage).doRefresh();
    }

    public void onErrorClick() {
        onEmptyClick();
    }
}
