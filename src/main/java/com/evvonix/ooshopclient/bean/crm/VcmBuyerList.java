/*
 * Wraps a page of buyers in the ComBeanData envelope; data is null until setData stores it.
 */
package com.evvonix.ooshopclient.bean.crm;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Paged buyer list answer.
 */
public class VcmBuyerList extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private VcmBuyerListData data;

	public VcmBuyerListData getData() {
		return data;
	}

	public void setData(VcmBuyerListData data) {
		this.data = data;
	}
}
