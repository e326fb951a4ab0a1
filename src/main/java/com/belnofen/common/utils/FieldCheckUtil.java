/*
 * Form checks. Each one returns false for null and uses String.matches, which must match the whole
 * string.
 */
package com.belnofen.common.utils;

/**
 * 表单字段校验
 */
public class FieldCheckUtil {

    /**
     * 11 位大陆手机号：1[3-9] 开头
     */
    public static boolean checkPhoneNumber(String phone) {
        // For example, "13812345678" passes, while "12812345678" fails on its second digit.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 位数字验证码
     */
    public static boolean checkVerificationCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * 6 到 16 位字母或数字
     */
    public static boolean checkPassword(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }
}
