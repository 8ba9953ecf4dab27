/*
 * Wraps a login reply: a status code, a success flag, a message, a sign, a user id and a LoginData
 * payload, each with a getter and setter.
 */
package com.evvonix.ooshopclient.bean.login;

public class LoginDatas {

	private String code;
	private LoginData data;
	private String msg;
	private String sign;
	private boolean success;
	private String t;
	private String userId;
	public LoginDatas(){}
	/**
	 * Sets all seven fields; success and code are stored independently, so nothing here keeps them
	 * consistent.
	 */
	public LoginDatas(String code, LoginData data, String msg, String sign, boolean success, String t, String userId) {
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
	/**
	 * Returns null when no payload was set; this msg and userId are separate from those inside
	 * LoginData.
	 */
	public LoginData getData() {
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
	public boolean isSuccess() {
		return success;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData(LoginData data) {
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
