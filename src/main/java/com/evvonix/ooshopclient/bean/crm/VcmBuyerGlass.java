/*
 * Puts a page of a buyer's glass records inside the ComBeanData envelope; data is null until
 * setData stores it.
 */
package com.evvonix.ooshopclient.bean.crm;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Paged glass records of a buyer.
 */
public class VcmBuyerGlass extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private VcmBuyerGlassData data;

	public VcmBuyerGlassData getData() {
		return data;
	}

	public void setData(VcmBuyerGlassData data) {
		this.data = data;
	}
}
