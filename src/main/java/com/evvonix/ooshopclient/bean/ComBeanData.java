/*
 * Holds the common fields of a server answer, filled by fastjson through the setters, and
 * subclasses add their data. Only code, msg and success have getters, so sign, t and userId are
 * stored but cannot be read through this class.
 */
package com.evvonix.ooshopclient.bean;

import java.io.Serializable;

/**
 * Response envelope shared by the server answers: code "001"/"002"/"003", msg, sign, t, userId, success.
 */
public class ComBeanData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	private String sign;
	private boolean success;
	private String t;
	private String userId;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public boolean isSuccess() {
		return success;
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
