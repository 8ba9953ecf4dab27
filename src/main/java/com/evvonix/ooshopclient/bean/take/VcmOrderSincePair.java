/*
 * Adds no properties of its own to ComBeanData; it only fixes serialVersionUID.
 */
package com.evvonix.ooshopclient.bean.take;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * 自提订单出库表
 * 
 */
public class VcmOrderSincePair extends ComBeanData{
	private static final long serialVersionUID = 1L;

}
