/*
 * Order fields read from the "data" object of a pay type "2" reply, with Gson matching JSON keys
 * to these field names. price is kept as text, so any numeric handling is left to the code that
 * reads it.
 */
package com.evvonix.ooshopclient.activity.customer.home.bean;

import java.io.Serializable;

public class ZFBDataDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private String notifyurl;
    private String price;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getNotifyurl() {
        return this.notifyurl;
    }

    public String getPrice() {
        return this.price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
