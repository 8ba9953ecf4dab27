/*
 * Wrapper parsed by Gson in PayInfoCallback for pay type "1". Its data field receives the JSON
 * "data" object as a WXDataDetail.
 */
package com.evvonix.ooshopclient.activity.customer.home.bean;

import java.io.Serializable;

public class WXData extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private WXDataDetail data;

    public WXDataDetail getData() {
        return this.data;
    }

    public void setData(WXDataDetail data) {
        this.data = data;
    }
}
