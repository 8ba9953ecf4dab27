/*
 * Declares no fields, so no gift entry value is kept on it.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * Gift entry of an order list item; no field is read.
 */
public class OrderZp implements Serializable {
	private static final long serialVersionUID = 1L;
}
