/*
 * Holds one batch of receivables items plus an int total, which defaults to 0 and items to null
 * until set; getItems hands back the stored list itself, so edits by a caller change this object.
 */
package com.evvonix.ooshopclient.bean.payrecord;

import java.io.Serializable;
import java.util.List;

public class VcmAppReceivablesRecordData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private List<VcmAppReceivablesRecordDataItems> items;
	private int total;
	
	public List<VcmAppReceivablesRecordDataItems> getItems() {
		return items;
	}
	
	public int getTotal() {
		return total;
	}
	public void setItems(List<VcmAppReceivablesRecordDataItems> items) {
		this.items = items;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
