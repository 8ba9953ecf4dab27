/*
 * Extends ComBeanData with one data property holding a single VcmOrderWaitData object, null until
 * set.
 */
package com.evvonix.ooshopclient.bean.take;

import com.evvonix.ooshopclient.bean.ComBeanData;

public class VcmOrderWait extends ComBeanData {
	private static final long serialVersionUID = 1L;
	
	private VcmOrderWaitData data;

	public VcmOrderWaitData getData() {
		return data;
	}

	public void setData(VcmOrderWaitData data) {
		this.data = data;
	}
	
}
