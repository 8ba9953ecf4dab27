/*
 * Holds one text value, null until setData stores it; unlike the enveloped beans it has no
 * ComBeanData fields.
 */
package com.evvonix.ooshopclient.bean.login;

/**
 * Answer of CommonTools/sendMsg: data is the code sent by SMS.
 */
public class RegisterCodeDatas {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
