/*
 * Wraps a ProductData page in the ComBeanData envelope; data is null until setData stores it.
 */
package com.evvonix.ooshopclient.bean.product;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Paged product list answer (ResponseParser.parseProductDatas).
 */
public class ProductDatas extends ComBeanData {
	private static final long serialVersionUID = 1L;
	private ProductData data;

	public ProductData getData() {
		return data;
	}

	public void setData(ProductData data) {
		this.data = data;
	}
}
