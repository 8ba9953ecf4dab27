/*
 * Serializable payload of a version-update response, holding four strings with plain getters and
 * setters and no checks, so any field stays null until it is set.
 */
package com.evvonix.ooshopclient.bean.version;

import java.io.Serializable;

public class VcmVersionUpdateData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * All four values are kept as strings, and versionNum is never parsed here, so any comparison
	 * of versions is left to callers.
	 */
	private String versionNum;
	private String linkUrl;
	private String versionLog;
	private String model;
	
	public String getLinkUrl() {
		return linkUrl;
	}
	public String getModel() {
		return model;
	}
	public String getVersionLog() {
		return versionLog;
	}
	public String getVersionNum() {
		return versionNum;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setVersionLog(String versionLog) {
		this.versionLog = versionLog;
	}
	public void setVersionNum(String versionNum) {
		this.versionNum = versionNum;
	}
	
}
