/*
 * Declares no fields, so nothing from the refusal payload is kept on it.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;

/**
 * Data of a refusal answer; no field is read.
 */
public class RefuseData implements Serializable {
	private static final long serialVersionUID = 1L;
}
