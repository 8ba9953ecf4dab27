/*
 * Wraps the express detail payload in the ComBeanData envelope; data is null until setData stores
 * it.
 */
package com.evvonix.ooshopclient.bean.express;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * 物流详情 vcmorderExpress
 */
public class VcmorderExpress extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private VcmorderExpressData data;

	public VcmorderExpressData getData() {
		return data;
	}

	public void setData(VcmorderExpressData data) {
		this.data = data;
	}
}
