/*
 * Pairs a list of ProductDataProductList items with an int total, filled either through the
 * no-argument constructor plus setters or through the two-argument constructor. Unlike the other
 * holders here, it does not implement Serializable.
 */
package com.evvonix.ooshopclient.bean.product;

import java.util.List;

public class ProductData {
	private List<ProductDataProductList> items;
	private int total;
	public List<ProductDataProductList> getItems() {
		return items;
	}
	public int getTotal() {
		return total;
	}
	public void setItems(List<ProductDataProductList> items) {
		this.items = items;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public ProductData() {
		super();
	}
	public ProductData(List<ProductDataProductList> items, int total) {
		super();
		this.items = items;
		this.total = total;
	}
	
}
