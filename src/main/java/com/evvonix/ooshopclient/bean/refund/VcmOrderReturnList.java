/*
 * Wraps the return-list response: the inherited ComBeanData fields plus a VcmOrderReturnListData
 * that leads to the paged OrderReturnPage.
 */
package com.evvonix.ooshopclient.bean.refund;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * 退换货列表 VcmOrderReturnlist
 */
public class VcmOrderReturnList extends ComBeanData {
	private static final long serialVersionUID = 1L;
	/** data：订单列表 */
	private VcmOrderReturnListData data;

	public VcmOrderReturnListData getData() {
		return data;
	}

	public void setData(VcmOrderReturnListData data) {
		this.data = data;
	}
}
