/*
 * Reads and writes the login flag and the user-info JSON under fixed keys through SPUtils.
 */
package com.belnofen.common.config;

import com.belnofen.common.utils.SPUtils;

public class CPersisData {

    public final static String IS_LOGIN = "is_login";
    public final static String MOBILE = "mobile";
    public final static String USER_INFO = "user_info";

    public static boolean getIsLogin() {
        // Returns false when the flag has never been written.
        return SPUtils.getBoolean(IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        SPUtils.putBoolean(IS_LOGIN, isLogin);
    }

    public static String getUserInfo() {
        // An unset value comes back as an empty string, which CMemoryData treats as nothing
        // stored.
        return SPUtils.getString(USER_INFO, "");
    }

    public static void setUserInfo(String userInfo) {
        SPUtils.putString(USER_INFO, userInfo);
    }
}
