/*
 * Route paths for ARouter, each built as a type prefix, a module segment and a page name.
 */
package com.belnofen.common.config;

public class RouterPath {
    /**
     * 页面路由 格式：/功能模块/页面名
     */

    private static final String ACTIVITY = "/activity";

    private static final String FRAGMENT = "/fragment";

    private static final String LOGIN = "/login";
    /**
     * For example, ACTIVITY + LOGIN + "/loginPage" gives "/activity/login/loginPage".
     */
    public static final String LOGIN_PAGE = ACTIVITY + LOGIN + "/loginPage";
    public static final String REGISTER = ACTIVITY + LOGIN + "/register";
    public static final String FORGET_PWD = ACTIVITY + LOGIN + "/forgetPwd";
    public static final String LOADING = ACTIVITY + LOGIN + "/loading";

    private static final String MAIN = "/main";
    /**
     * Each module segment groups its pages under one shared prefix; adding a page means joining
     * the same pieces so the path matches the one its target registers.
     */
    public static final String MAIN_PAGE = ACTIVITY + MAIN + "/mainPage";
    public static final String SELECT_CITY = ACTIVITY + MAIN + "/selectCity";

    private static final String USER = "/user";
    /**
     * Settings, profile, about and feedback pages share the "/activity/user" prefix.
     */
    public static final String USER_INFO = ACTIVITY + USER + "/userInfo";
    public static final String ABOUT = ACTIVITY + USER + "/about";
    public static final String SETTING = ACTIVITY + USER + "/setting";
    public static final String FEEDBACK = ACTIVITY + USER + "/feedback";

    private static final String ORDER = "/order";
    /**
     * Order detail and the three material pages share the "/activity/order" prefix.
     */
    public static final String ORDER_DETAIL = ACTIVITY + ORDER + "/orderDetail";
    public static final String ADD_MATERIAL = ACTIVITY + ORDER + "/addMaterial";
    public static final String SELECT_MATERIAL = ACTIVITY + ORDER + "/selectMaterial";
    public static final String CONFIRM_MATERIAL = ACTIVITY + ORDER + "/confirmMaterial";

}
