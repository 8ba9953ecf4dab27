/*
 * Serializable holder for two strings, code_url and smorderid; the underscores carry into the
 * accessor names, so bean introspection sees properties named code_url and smorderid.
 */
package com.evvonix.ooshopclient.bean.finance;

import java.io.Serializable;

public class PayUrlData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String code_url;
	private String smorderid;
	
	public String getCode_url() {
		return code_url;
	}
	public String getSmorderid() {
		return smorderid;
	}
	public void setCode_url(String code_url) {
		this.code_url = code_url;
	}
	public void setSmorderid(String smorderid) {
		this.smorderid = smorderid;
	}
	
	
	

}
