/*
 * Holds only the OrderReturnPage, reached as getData().getOrderReturnPage() from
 * VcmOrderReturnList. Either step yields null when nothing was set.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;

/**
 * VcmOrderReturnlist.Data 订单列表
 */
public class VcmOrderReturnListData implements Serializable {
	private static final long serialVersionUID = 1L;
	/** orderReturnPage :退换货列表的分页 */
	private OrderReturnPage orderReturnPage;

	public OrderReturnPage getOrderReturnPage() {
		return orderReturnPage;
	}

	public void setOrderReturnPage(OrderReturnPage orderReturnPage) {
		this.orderReturnPage = orderReturnPage;
	}

}
