/*
 * Looks up a string resource through the application instance.
 */
package com.belnofen.common.utils;

import com.belnofen.common.CommonApp;

public class ResourceUtils {

    public static String getString(int resId) {
        return CommonApp.getInstance().getString(resId);
    }
}
