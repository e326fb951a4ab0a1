/*
 * String codes for listener onError. The APP_ERROR_ values are set on the client by ApiObserver
 * for transport failures and cannot clash with numeric server codes such as "100".
 */
package com.belnofen.common.model.http;

public class ErrorConstant {

    public final static String APP_ERROR_TIMEOUT = "APP_ERROR_TIMEOUT";
    public final static String APP_ERROR_HTTPEXCEPTION = "APP_ERROR_HTTPEXCEPTION";
    public final static String APP_ERROR_FAIL = "APP_ERROR_FAIL";


    // 服务端错误码
    public final static String E_100 = "100";
    public final static String E_101 = "101";
    public final static String E_102 = "102";
    public final static String E_103 = "103";
    public final static String E_104 = "104";
    public final static String E_105 = "105";
    public final static String E_106 = "106";
    /**
     * ApiObserver compares this with the error text, not the status.
     */
    public final static String LOGIN_OUT_TIME = "token failed";//登录信息过期




}
