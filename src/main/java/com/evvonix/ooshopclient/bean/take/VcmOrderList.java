/*
 * Adds to ComBeanData a data list of VcmOrderListData rows; setData stores the given list
 * reference without copying it.
 */
package com.evvonix.ooshopclient.bean.take;

import com.evvonix.ooshopclient.bean.ComBeanData;

import java.util.List;

/**
 * 订单表 - 返回JSON对象类
 * 
 */
public class VcmOrderList extends ComBeanData {
   
	private static final long serialVersionUID = 1L;
	private List<VcmOrderListData> data;

	public List<VcmOrderListData> getData() {
		return data;
	}

	public void setData(List<VcmOrderListData> data) {
		this.data = data;
	}
}
