/*
 * Adds no fields to ComBeanData, so every value read from it comes from the inherited envelope.
 */
package com.evvonix.ooshopclient.bean.product;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Answer of product/vcmSoldOut (on/off sale): the envelope only.
 */
public class ProductSoldOutDatas extends ComBeanData {
	private static final long serialVersionUID = 1L;
}
