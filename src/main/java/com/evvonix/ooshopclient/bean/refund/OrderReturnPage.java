/*
 * Declares no fields, so no paging value is kept on it.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;

/**
 * Paging part of a return list; no field is read.
 */
public class OrderReturnPage implements Serializable {
	private static final long serialVersionUID = 1L;
}
