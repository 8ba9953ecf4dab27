/*
 * Wraps one VcmAppReceivablesRecordData payload in a subclass of ComBeanData; data stays null
 * until setData runs, and getData returns that same reference.
 */
package com.evvonix.ooshopclient.bean.payrecord;

import com.evvonix.ooshopclient.bean.ComBeanData;

import java.io.Serializable;

public class VcmAppReceivablesRecord extends ComBeanData implements Serializable{

	private static final long serialVersionUID = 1L;
	private VcmAppReceivablesRecordData data;
	
	public VcmAppReceivablesRecordData getData() {
		return data;
	}
	public void setData(VcmAppReceivablesRecordData data) {
		this.data = data;
	}
	
	
}
