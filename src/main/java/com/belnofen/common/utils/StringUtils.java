/*
 * isBlank treats whitespace-only text as empty. Every number getter parses through
 * getDoubleToString and then narrows the result.
 */
package com.belnofen.common.utils;

import com.belnofen.common.CommonApp;

/**
 * 字符串工具；数字转换在空白或无数字时返回 0
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 取应用资源中的字符串
     */
    public static String format(int resId) {
        return CommonApp.getInstance().getString(resId);
    }

    public static int getIntToString(String str) {
        // The cast truncates toward zero: "3.9" gives 3 and "-3.9" gives -3.
        return (int) getDoubleToString(str);
    }

    public static float getFloatToString(String str) {
        return (float) getDoubleToString(str);
    }

    public static double getDoubleToString(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            // Text that does not parse, such as "abc", falls into the catch below and gives 0.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
