/*
 * Holds the payment parameters that PayInfoCallback's Gson parse places under "data" and hands on
 * to startWxPay. Gson sets these private fields directly by name, so each field name must match
 * its JSON key exactly, and renaming one leaves it null. All values stay strings, including
 * timestamp, so no number parsing happens here.
 */
package com.evvonix.ooshopclient.activity.customer.home.bean;

import java.io.Serializable;

public class WXDataDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    private String noncestr;
    private String sign;
    private String timestamp;
    private String wxpackage;
    private String wxpartnerid;
    private String wxprepayid;

    public String getNoncestr() {
        return this.noncestr;
    }

    public String getSign() {
        return this.sign;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getWxpackage() {
        return this.wxpackage;
    }

    public String getWxpartnerid() {
        return this.wxpartnerid;
    }

    public String getWxprepayid() {
        return this.wxprepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }

    public void setWxpartnerid(String wxpartnerid) {
        this.wxpartnerid = wxpartnerid;
    }

    public void setWxprepayid(String wxprepayid) {
        this.wxprepayid = wxprepayid;
    }
}
