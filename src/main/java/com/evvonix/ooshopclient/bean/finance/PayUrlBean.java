/*
 * Extends ComBeanData with one PayUrlData payload, exposed through getData and setData and null
 * until set.
 */
package com.evvonix.ooshopclient.bean.finance;

import com.evvonix.ooshopclient.bean.ComBeanData;

public class PayUrlBean extends ComBeanData{

	private static final long serialVersionUID = 1L;
	private PayUrlData data;

	public PayUrlData getData() {
		return data;
	}

	public void setData(PayUrlData data) {
		this.data = data;
	}
	
}
