/*
 * Response envelope whose data field carries a FinanceCheckingData, alongside code, msg, sign,
 * success, t and userId; all values are stored as given, through the full constructor or the
 * setters.
 */
package com.evvonix.ooshopclient.bean.finance;

public class FinanceCheckingDatas {
	private String code;
	private FinanceCheckingData data;
	private String msg;
	private String sign;
	/**
	 * success is a boolean kept apart from code; nothing here keeps the two consistent, and the
	 * no-arg constructor leaves it false.
	 */
	private boolean success;
	private String t;
	private String userId;
	public FinanceCheckingDatas() {
		super();
	}
	public FinanceCheckingDatas(String code, FinanceCheckingData data, String msg, String sign, boolean success,
			String t, String userId) {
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
	public FinanceCheckingData getData() {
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
	 * The boolean getter uses the is prefix, so bean introspection reports the property as
	 * success.
	 */
	public boolean isSuccess() {
		return success;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData(FinanceCheckingData data) {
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
