/*
 * The logged-in member's data, read through getters only. BaseModel takes member_id and token from
 * it to build the parameters sent with every request.
 */
package com.belnofen.common.model.bean;

import java.io.Serializable;

/**
 * 登录会员信息，字段名与服务端 JSON 一致
 */
public class UserInfoBean implements Serializable {

    private String member_id;
    private String member_account;
    private String member_real_name;
    private String member_phone;
    private String member_img;
    private int order_count;
    /**
     * The session token that BaseModel.getParams adds to each request.
     */
    private String token;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_real_name() {
        return member_real_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public String getMember_img() {
        return member_img;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Leaves out token and member_img, so logging the object never prints the token.
        return "UserInfoBean{member_id=" + member_id + ", member_account=" + member_account
                + ", member_real_name=" + member_real_name + ", member_phone=" + member_phone
                + ", order_count=" + order_count + "}";
    }
}
