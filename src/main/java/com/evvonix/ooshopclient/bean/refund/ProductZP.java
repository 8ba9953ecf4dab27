/*
 * Declares no fields, so no gift product value is kept on it.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;

/**
 * Gift product of a return item; no field is read.
 */
public class ProductZP implements Serializable {
	private static final long serialVersionUID = 1L;
}
