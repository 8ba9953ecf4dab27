/*
 * Holds an order's code, creation date and state as plain text for the express detail payload;
 * state is the raw string as set, with no mapping to known values here.
 */
package com.evvonix.ooshopclient.bean.express;

import java.io.Serializable;

/**
 * 物流/退货详情中的订单信息
 */
public class Order implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String createDate;
	private String state;

	public String getCode() {
		return code;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getState() {
		return state;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setState(String state) {
		this.state = state;
	}
}
