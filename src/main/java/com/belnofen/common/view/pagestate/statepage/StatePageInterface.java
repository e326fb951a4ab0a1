/*
 * Defines the page-state contract on top of PageInterFace. Callers switch among content, empty,
 * error and loading screens, and may pass text or an icon for the empty and error screens. They
 * may swap in custom views before showing the matching state, and they receive click callbacks for
 * the empty and error screens. onEmpty and onError are boolean hooks tied to those custom views.
 */
package com.belnofen.common.view.pagestate.statepage;

import android.view.View;

import com.belnofen.common.view.pagestate.page.PageInterFace;

public interface StatePageInterface extends PageInterFace {

    /**
     * 页面内容状态界面
     */
    void success();

    /**
     * 页面为空状态界面
     */
    void empty();

    /**
     * 页面错误状态界面
     */
    void error();

    /**
     * 加载中界面
     */
    void loading();

    /**
     * 设置默认提示语
     */
    void empty(String emptyTxt);
    /**
     * 设置默认提示语和图标
     */
    void empty(int icon, String emptyTxt);
    /**
     * 设置默认提示语
     */
    void error(String errorTxt);
    /**
     * 设置默认提示语和图标
     */
    void error(int icon, String errorTxt);
    /**
     * 自定义空界面
     * 注意此方法应在({@link StatePageInterface#empty()}前执行)
     */
    void setEmptyView(View emptyView);
    /**
     * 自定义错误页面
     * 注意此方法应在({@link StatePageInterface#error()}前执行)
     */
    void setErrorView(View errorView);
    /**
     * 自定义加载界面
     * 注意此方法应在({@link StatePageInterface#loading()}前执行)
     */
    void setLoadingView(View loadingView);

    /**
     * 页面为空时点击事件
     */
    void onEmptyClick();
    /**
     * 页面错误时点击事件
     */
    void onErrorClick();

    /**
     * 获取页面为空时状态界面(需覆写{@link StatePageInterface#setEmptyView(View)})
     */
    boolean onEmpty();

    /**
     * 获取页面错误时状态界面(需覆写{@link StatePageInterface#setErrorView(View)})
     */
    boolean onError();
}
