/*
 * Adds no fields; all of its content comes from the inherited ComBeanData.
 */
package com.evvonix.ooshopclient.bean.refund;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * 申请退货返回的bean
 */
public class Refund extends ComBeanData {
	private static final long serialVersionUID = 1L;
}
