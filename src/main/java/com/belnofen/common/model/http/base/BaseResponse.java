package com.belnofen.common.model.http.base;

/**
 * 服务端统一返回：status 为 "ok" 时 data 有效，否则 error 为错误信息
 */
public class BaseResponse<T> {

    private String status;
    /**
     * Only read when status is not "ok".
     */
    private String error;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
