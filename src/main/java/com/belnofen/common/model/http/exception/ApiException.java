/*
 * Checked exception carrying a code and a message; the message also goes to the Throwable through
 * super.
 */
package com.belnofen.common.model.http.exception;

public class ApiException extends Exception {

    private String errorCode;
    private String errorMsg;

    public ApiException(String code, String msg) {
        super(msg);
        this.errorCode = code;
        this.errorMsg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
