/*
 * Wraps a NewData page in the ComBeanData envelope; data is null until setData stores it.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Paged order list answer (ResponseParser.parseNewOrder).
 */
public class NewOrder1 extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private NewData data;

	public NewData getData() {
		return data;
	}

	public void setData(NewData data) {
		this.data = data;
	}
}
