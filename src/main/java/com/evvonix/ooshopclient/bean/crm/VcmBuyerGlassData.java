/*
 * Stores one page of glass records and a total count; setItems keeps the list it is given rather
 * than a copy.
 */
package com.evvonix.ooshopclient.bean.crm;

import java.io.Serializable;
import java.util.List;

/**
 * Glass record page; items may be null when unset.
 */
public class VcmBuyerGlassData implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<VcmBuyerGlassDataItem> items;
	private int total;

	public List<VcmBuyerGlassDataItem> getItems() {
		return items;
	}

	public void setItems(List<VcmBuyerGlassDataItem> items) {
		this.items = items;
	}

	/**
	 * total is an int, so it holds 0 until set, and no getter returns it.
	 */
	public void setTotal(int total) {
		this.total = total;
	}
}
