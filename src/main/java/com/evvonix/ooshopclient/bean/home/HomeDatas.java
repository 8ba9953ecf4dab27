/*
 * Response envelope carrying a HomeData payload plus code, msg, sign, success, t and userId; it
 * has the same fields and accessors as FinanceCheckingDatas but a different data type.
 */
package com.evvonix.ooshopclient.bean.home;

public class HomeDatas {
	private String code;
	private HomeData data;
	private String msg;
	private String sign;
	private boolean success;
	private String t;
	private String userId;
	
	public HomeDatas() {
		super();
	}
	/**
	 * Assigns all seven values directly with no checks; a null data is stored as is.
	 */
	public HomeDatas(String code, HomeData data, String msg, String sign, boolean success, String t, String userId) {
		super();
		this.code = code;
		this.data = data;
		this.msg = msg;
		this.sign = sign;
		this.success = success;
		this.t = t;
		this.userId = userId;
	}
	public String getCode() {
		return code;
	}
	public HomeData getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getSign() {
		return sign;
	}
	public String getT() {
		return t;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * success is false after the no-arg constructor and is independent of code.
	 */
	public boolean isSuccess() {
		return success;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData(HomeData data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public void setT(String t) {
		this.t = t;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
