/*
 * Holds the result part of a login reply: a flag, a message, a token, a user id and a nested
 * LoginDataUser, each exposed through a plain getter and setter with no checks or conversion.
 */
package com.evvonix.ooshopclient.bean.login;

public class LoginData {
	private String creatTime;
	private boolean loginFlag;
	private String msg;
	private String token;
	private LoginDataUser user;
	private String userId;
	private String mobile;
	/**
	 * Leaves every reference field null and loginFlag false until setters run.
	 */
	public LoginData(){}
	/**
	 * Sets six fields; mobile is not among the parameters and stays null until setMobile is
	 * called.
	 */
	public LoginData(String creatTime, boolean loginFlag, String msg, String token, LoginDataUser user, String userId) {
		super();
		this.creatTime = creatTime;
		this.loginFlag = loginFlag;
		this.msg = msg;
		this.token = token;
		this.user = user;
		this.userId = userId;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public String getMobile() {
		return mobile;
	}
	public String getMsg() {
		return msg;
	}
	public String getToken() {
		return token;
	}
	public LoginDataUser getUser() {
		return user;
	}
	public String getUserId() {
		return userId;
	}
	public boolean isLoginFlag() {
		return loginFlag;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public void setLoginFlag(boolean loginFlag) {
		this.loginFlag = loginFlag;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser(LoginDataUser user) {
		this.user = user;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
