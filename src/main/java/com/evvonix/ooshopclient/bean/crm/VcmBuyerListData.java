/*
 * Stores one page of buyers and the total count; setItems keeps the caller's list itself, so later
 * changes to it show here.
 */
package com.evvonix.ooshopclient.bean.crm;

import java.io.Serializable;
import java.util.List;

/**
 * Buyer page; items may be null when unset.
 */
public class VcmBuyerListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<VcmBuyerListDataItem> items;
	private int total;

	public List<VcmBuyerListDataItem> getItems() {
		return items;
	}

	public void setItems(List<VcmBuyerListDataItem> items) {
		this.items = items;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
