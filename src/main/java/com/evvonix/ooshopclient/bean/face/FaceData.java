/*
 * Pairs a list of DeliveryOrdersData rows with an int total; nothing links total to items.size(),
 * so each must be set on its own.
 */
package com.evvonix.ooshopclient.bean.face;

import java.io.Serializable;
import java.util.List;

public class FaceData implements Serializable {

	
	private static final long serialVersionUID = 1L;
	private List<DeliveryOrdersData> items;
	private int total;
	public List<DeliveryOrdersData> getItems() {
		return items;
	}
	public int getTotal() {
		return total;
	}
	public void setItems(List<DeliveryOrdersData> items) {
		this.items = items;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	

}
