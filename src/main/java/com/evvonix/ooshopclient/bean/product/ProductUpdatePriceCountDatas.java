/*
 * Adds no fields to ComBeanData, so both answers it serves expose only the inherited envelope.
 */
package com.evvonix.ooshopclient.bean.product;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Answer of product/vcmUpdateStock (price and stock) and product/addShop: the envelope only.
 */
public class ProductUpdatePriceCountDatas extends ComBeanData {
	private static final long serialVersionUID = 1L;
}
