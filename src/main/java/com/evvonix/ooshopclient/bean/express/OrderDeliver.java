/*
 * Holds a shipment's carrier name, tracking number and a list of OrderDeliverGoodsInfo entries;
 * VcmorderExpressData pairs it with the order it ships.
 */
package com.evvonix.ooshopclient.bean.express;

import com.evvonix.ooshopclient.bean.ordernew.OrderDeliverGoodsInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 物流详情: 物流公司、单号和物流信息列表
 */
public class OrderDeliver implements Serializable {
	private static final long serialVersionUID = 1L;
	private String logisticsName;
	private String logisticsNo;
	/**
	 * setWllist stores the caller's list and getWllist hands back that same list, so changes
	 * through either show in both; it is null until set.
	 */
	private List<OrderDeliverGoodsInfo> wllist;

	public String getLogisticsName() {
		return logisticsName;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public List<OrderDeliverGoodsInfo> getWllist() {
		return wllist;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public void setWllist(List<OrderDeliverGoodsInfo> wllist) {
		this.wllist = wllist;
	}
}
