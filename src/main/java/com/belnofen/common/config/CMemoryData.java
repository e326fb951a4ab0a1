/*
 * Keeps the user profile in memory, loading it lazily from the JSON string that CPersisData stores
 * and writing it back there on each update.
 */
package com.belnofen.common.config;

import com.google.gson.Gson;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;

public class CMemoryData {

    private static UserInfoBean userInfo;

    public static UserInfoBean getUserInfo() {
        // Reads storage only while the cached value is null; a blank stored string leaves it null.
        if (userInfo == null) {
            String userInfoStr = CPersisData.getUserInfo();
            if (StringUtils.isNotBlank(userInfoStr)) {
                userInfo = new Gson().fromJson(userInfoStr, UserInfoBean.class);
            }
        }
        if (userInfo == null) {
            // The empty bean is cached too, so later calls return it without reading storage again
            // and callers never get null.
            userInfo = new UserInfoBean();
        } else {
            Logger.d("用户信息 " + userInfo.toString());
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        // A null argument clears only the memory copy; the stored JSON stays, so the next
        // getUserInfo reloads it.
        if (userInfo != null) {
            String str = new Gson().toJson(userInfo);
            if (StringUtils.isNotBlank(str)) {
                CPersisData.setUserInfo(str);
            }
        }
        CMemoryData.userInfo = userInfo;
    }

}
