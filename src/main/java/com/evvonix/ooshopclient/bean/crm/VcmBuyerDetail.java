/*
 * Wraps one buyer's detail in the ComBeanData envelope; getData returns null until setData has
 * stored a payload.
 */
package com.evvonix.ooshopclient.bean.crm;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Buyer detail answer.
 */
public class VcmBuyerDetail extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private VcmBuyerDetailData data;

	public VcmBuyerDetailData getData() {
		return data;
	}

	public void setData(VcmBuyerDetailData data) {
		this.data = data;
	}
}
