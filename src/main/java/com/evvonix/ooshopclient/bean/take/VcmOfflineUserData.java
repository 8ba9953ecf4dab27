/*
 * Holds an operator's id and username as text, both null until set and never checked here.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * Shop operator (id, username).
 */
public class VcmOfflineUserData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String username;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
