/*
 * Groups an OrderWait with a Glass record as two independent references; setting one never touches
 * the other, so each needs its own null check.
 */
package com.evvonix.ooshopclient.bean.cashier;

import java.io.Serializable;

/**
 * Order and glass record of an order generation query; either may be null.
 */
public class QueryGenerateOrderData implements Serializable {
	private static final long serialVersionUID = 1L;
	private OrderWait orderWait;
	private Glass glass;

	public OrderWait getOrderWait() {
		return orderWait;
	}

	public void setOrderWait(OrderWait orderWait) {
		this.orderWait = orderWait;
	}

	public Glass getGlass() {
		return glass;
	}

	public void setGlass(Glass glass) {
		this.glass = glass;
	}
}
