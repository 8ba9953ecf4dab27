/*
 * Pairs a return's Charback record with its order. The order uses the express package's Order
 * type, not the take package's Order bean that shares its name.
 */
package com.evvonix.ooshopclient.bean.refund;

import com.evvonix.ooshopclient.bean.express.Order;

import java.io.Serializable;

/**
 * 退换货详情data
 */
public class VcmOrderReturnDetailData implements Serializable {
	private static final long serialVersionUID = 1L;
	/** charback：退换货详情 */
	private Charback charback;
	/** order：订单详情 */
	private Order order;

	public Charback getCharback() {
		return charback;
	}

	public Order getOrder() {
		return order;
	}

	public void setCharback(Charback charback) {
		this.charback = charback;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

}
