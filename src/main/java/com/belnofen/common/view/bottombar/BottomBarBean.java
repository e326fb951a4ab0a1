/*
 * A plain holder with setters and getters. The two icon fields hold resource ids and stay 0 until
 * they are set, and defaultSelectIcon is the one shown for the selected state.
 */
package com.belnofen.common.view.bottombar;

/**
 * 底部栏一项: 文字,默认图标,选中图标
 */
public class BottomBarBean {

    private String text;
    private int defaultIcon;
    private int defaultSelectIcon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public int getDefaultSelectIcon() {
        return defaultSelectIcon;
    }

    public void setDefaultSelectIcon(int defaultSelectIcon) {
        this.defaultSelectIcon = defaultSelectIcon;
    }
}
