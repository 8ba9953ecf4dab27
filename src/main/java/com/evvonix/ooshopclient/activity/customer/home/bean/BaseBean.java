package com.evvonix.ooshopclient.activity.customer.home.bean;

/**
 * Response envelope of the customer pay-info call.
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
