package com.belnofen.common.model.http;

public class NetConstant {
    public static final String APP_HOST = "http://member.service.example"; //线上地址

    public static final String IMG_HOST = "http://img.service.example/"; //线上图片地址

    public static final String APP_HOST_WORKER = "http://worker.service.example";
}
