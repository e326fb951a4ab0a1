/*
 * The minimal contract a presenter uses to close its page.
 */
package com.belnofen.common.view.base;

public interface IView {

    void finishPage();
}
