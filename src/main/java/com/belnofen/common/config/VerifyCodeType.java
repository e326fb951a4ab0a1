/*
 * String tags that name the purpose of a verification-code request.
 */
package com.belnofen.common.config;

public class VerifyCodeType {

    public final static String FORGET_PWD = "forget_password";

    public final static String REGISTER = "register";

}
