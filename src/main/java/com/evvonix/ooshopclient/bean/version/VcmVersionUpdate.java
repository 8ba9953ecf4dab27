/*
 * Response wrapper whose shared fields come from ComBeanData and whose payload is a single
 * VcmVersionUpdateData held in data.
 */
package com.evvonix.ooshopclient.bean.version;

import com.evvonix.ooshopclient.bean.ComBeanData;

public class VcmVersionUpdate extends ComBeanData {
	private static final long serialVersionUID = 1L;

	private VcmVersionUpdateData data;

	public VcmVersionUpdateData getData() {
		return data;
	}

	public void setData(VcmVersionUpdateData data) {
		this.data = data;
	}
	
}
