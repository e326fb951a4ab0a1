/*
 * Contract for a page's layout ids and view setup, including whether the page's own layout is
 * placed inside a state page's content area.
 */
package com.belnofen.common.view.pagestate.page;

/**
 * 页面: 布局与初始化
 */
public interface PageInterFace {

    /**
     * 页面自身内容布局
     */
    int getLayoutResId();

    /**
     * 实际设置的布局(默认为getLayoutResId)
     */
    int getSecondLayoutResId();

    void initView();

    /**
     * 为true时页面自身布局放入状态页的内容区
     */
    boolean haveRootView();
}
