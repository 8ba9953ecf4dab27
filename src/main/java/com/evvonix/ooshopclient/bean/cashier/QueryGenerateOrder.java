/*
 * Couples the shared answer envelope of ComBeanData with an order-generation payload; data stays
 * null until setData stores one, so callers check it first.
 */
package com.evvonix.ooshopclient.bean.cashier;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Order generation query answer.
 */
public class QueryGenerateOrder extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private QueryGenerateOrderData data;

	public QueryGenerateOrderData getData() {
		return data;
	}

	public void setData(QueryGenerateOrderData data) {
		this.data = data;
	}
}
