/*
 * Base URLs: APP_HOST is RetrofitUtil's default, and only IMG_HOST ends with a slash.
 */
package com.belnofen.common.model.http;

public class NetConstant {
    public static final String APP_HOST = "https://member.service.example"; //线上地址

    public static final String IMG_HOST = "https://img.service.example/"; //线上图片地址

    public static final String APP_HOST_WORKER = "https://worker.service.example";
}
