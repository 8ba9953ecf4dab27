/*
 * Holds one order row as plain strings: setters fill it and getters read it back, with no
 * conversion or checks between them. Money fields such as amount, payablefee and productPrice stay
 * text, so any numeric parsing or formatting is left to whoever reads them.
 */
package com.evvonix.ooshopclient.bean.face;

import java.io.Serializable;

public class DeliveryOrdersData implements Serializable {


	/**
	 * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String amount;//实收款
	private String create_date;//下单时间
	private String detailName;//色号
	private String middle_imagePath;//商品图片
	private String oderType;//订单类型（在线￥、现金$）
	private String operator;//操作员
	private String payablefee;//实付款
	private String productName;//商品名字
	private String productPrice;//商品原价
	private String shopname;
	
	/**
	 * Static accessor for the serial version constant; it returns 1L whatever the instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getAmount() {
		return amount;
	}
	public String getCreate_date() {
		return create_date;
	}
	public String getDetailName() {
		return detailName;
	}
	public String getMiddle_imagePath() {
		return middle_imagePath;
	}
	public String getOderType() {
		return oderType;
	}
	public String getOperator() {
		return operator;
	}
	public String getPayablefee() {
		return payablefee;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductPrice() {
		return productPrice;
	}
	public String getShopname() {
		return shopname;
	}
	/**
	 * Each setter stores the given reference as is, including null or an empty string; no field
	 * checks or changes another.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}
	public void setMiddle_imagePath(String middle_imagePath) {
		this.middle_imagePath = middle_imagePath;
	}
	public void setOderType(String oderType) {
		this.oderType = oderType;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setPayablefee(String payablefee) {
		this.payablefee = payablefee;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	 
	

}
