/*
 * A page argument carrying one string and one number; the one-argument constructor leaves num at
 * 0.
 */
package com.belnofen.common.model.extra;

/**
 * 通用页面参数：一个字符串和一个数字
 */
public class DefaultExtra extends BaseExtra {

    private String str;
    private int num;

    public DefaultExtra(String str) {
        this.str = str;
    }

    public DefaultExtra(String str, int num) {
        this.str = str;
        this.num = num;
    }

    public String getStr() {
        return str;
    }

    public int getNum() {
        return num;
    }
}
