/*
 * Order status codes as string constants: "0" for cancelled, "1" to "5" for the stages from
 * assignment to completion, plus a code that selects every order.
 */
package com.belnofen.common.config;

public class OrderState {

    /**
     * 待指派
     */
    public static final String WAIT_ASSIGNED = "1";

    /**
     * 待上门
     */
    public static final String WAIT_VISIT = "2";

    /**
     * 待确认
     */
    public static final String WAIT_CONFIRM = "3";

    /**
     * 待支付
     */
    public static final String WAIT_PAY = "4";

    /**
     * 完结
     */
    public static final String PAY_END = "5";

    /**
     * 取消
     */
    public static final String CANCEL = "0";

    /**
     * 全部
     */
    public static final String ALL = "";

}
