/*
 * Extends IView with a countdown reset and a fixed countdown length.
 */
package com.belnofen.efaimaly.login.view;

import com.belnofen.common.view.base.IView;

public interface SendCodeView extends IView {
    /**
     * 倒计时时长
     */
    int COUNT_DOWN_SECOND = 60;

    public void resetCountDown();
}
