/*
 * Wrapper parsed by Gson in PayInfoCallback for pay type "2" and passed whole to startAlipay. Its
 * data field receives the JSON "data" object as a ZFBDataDetail.
 */
package com.evvonix.ooshopclient.activity.customer.home.bean;

import java.io.Serializable;

public class ZFBData extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ZFBDataDetail data;

    public ZFBDataDetail getData() {
        return this.data;
    }

    public void setData(ZFBDataDetail data) {
        this.data = data;
    }
}
