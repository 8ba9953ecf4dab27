/*
 * Holds a delivery's recipient name, mobile number and address as strings, each with a plain
 * getter and setter.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import java.io.Serializable;

/**
 * 订单详情->配送->配送信息
 *
 */
public class OrderDeliverInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 收件人 */
	private String recipients;
	
    /** 收件人手机号 */
    private String mobile;
    /** 地址 */
    private String address;
    
    public String getAddress() {
		return address;
	}

	public String getMobile() {
        return mobile;
    }

    public String getRecipients() {
        return recipients;
    }
    
    /**
     * Nothing is validated, so an empty or null address is stored as given.
     */
    public void setAddress(String address) {
		this.address = address;
	}
    

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

}
