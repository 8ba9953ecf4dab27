/*
 * Adds no fields; a password-change answer is read only through the inherited code, msg and
 * success.
 */
package com.evvonix.ooshopclient.bean;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Answer of the password change (envelope only).
 */
public class UpdatePwdBean extends ComBeanData {
	private static final long serialVersionUID = 1L;
}
