/*
 * Wraps a RefuseData payload in the inherited ComBeanData fields; getData returns null until
 * setData supplies one.
 */
package com.evvonix.ooshopclient.bean.refund;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * 查看拒绝理由
 */
public class Refuse extends ComBeanData {
	private static final long serialVersionUID = 1L;
	/** data:订单的详细信息 */
	private RefuseData data;

	public RefuseData getData() {
		return data;
	}

	public void setData(RefuseData data) {
		this.data = data;
	}

}
