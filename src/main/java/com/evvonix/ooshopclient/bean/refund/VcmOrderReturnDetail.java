/*
 * Wraps the return-detail payload: the inherited ComBeanData fields plus one
 * VcmOrderReturnDetailData, which holds the return record and its order.
 */
package com.evvonix.ooshopclient.bean.refund;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * 退换货详情 VcmOrderReturnDetail
 */
public class VcmOrderReturnDetail extends ComBeanData {
	private static final long serialVersionUID = 1L;
	/** data:订单的详细信息 */
	private VcmOrderReturnDetailData data;

	public VcmOrderReturnDetailData getData() {
		return data;
	}

	public void setData(VcmOrderReturnDetailData data) {
		this.data = data;
	}
}
