/*
 * Extends ComBeanData with one FaceData payload, reached through getData and setData; data is null
 * until it is set.
 */
package com.evvonix.ooshopclient.bean.face;

import com.evvonix.ooshopclient.bean.ComBeanData;

public class FaceOrders extends ComBeanData {

	
	private static final long serialVersionUID = 1L;
	private FaceData data;

	public FaceData getData() {
		return data;
	}
	public void setData(FaceData data) {
		this.data = data;
	}
	

}
