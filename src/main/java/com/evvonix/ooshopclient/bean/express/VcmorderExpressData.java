/*
 * Joins an Order and its OrderDeliver as two independent references, either of which may be null,
 * so callers check each before reading it.
 */
package com.evvonix.ooshopclient.bean.express;

import java.io.Serializable;

/**
 * 物流详情 data
 */
public class VcmorderExpressData implements Serializable {
	private static final long serialVersionUID = 1L;
	private Order order;
	private OrderDeliver orderDeliver;

	public Order getOrder() {
		return order;
	}

	public OrderDeliver getOrderDeliver() {
		return orderDeliver;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setOrderDeliver(OrderDeliver orderDeliver) {
		this.orderDeliver = orderDeliver;
	}
}
