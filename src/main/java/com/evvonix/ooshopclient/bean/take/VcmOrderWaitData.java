/*
 * Pairs an order-wait record with a Glass object; serializing an instance works only if the Glass
 * it holds is null or is itself serializable.
 */
package com.evvonix.ooshopclient.bean.take;

import com.evvonix.ooshopclient.bean.cashier.Glass;

import java.io.Serializable;

public class VcmOrderWaitData implements Serializable {
	private static final long serialVersionUID = 1L;
	private VcmOrderWaitDataOrderWait orderWait;
	private Glass glass;
	
	public Glass getGlass() {
		return glass;
	}
	public void setGlass(Glass glass) {
		this.glass = glass;
	}
	public VcmOrderWaitDataOrderWait getOrderWait() {
		return orderWait;
	}
	public void setOrderWait(VcmOrderWaitDataOrderWait orderWait) {
		this.orderWait = orderWait;
	}
	
}
