/*
 * Adds to ComBeanData a data property holding a list of VcmOfflineUserData records; the list stays
 * null until setData is called.
 */
package com.evvonix.ooshopclient.bean.take;

import com.evvonix.ooshopclient.bean.ComBeanData;

import java.util.List;

/**
 * 线下用户表 - 返回JSON对象类
 * 
 */
public class VcmOfflineUser extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private List<VcmOfflineUserData> data;

	public List<VcmOfflineUserData> getData() {
		return data;
	}

	public void setData(List<VcmOfflineUserData> data) {
		this.data = data;
	}
	
}
