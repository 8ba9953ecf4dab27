/*
 * Holds one cashier order as twenty string fields with bean accessors; QueryGenerateOrderData
 * carries it next to the order's glass record. Every value, amounts and dates included, stays as
 * the text that was set, so any sum or comparison needs parsing by the caller. Unset fields are
 * null, and a few fields can be written but not read back.
 */
package com.evvonix.ooshopclient.bean.cashier;

import java.io.Serializable;

/**
 * Cashier order as read by ResponseParser.parseQueryGenerateOrder.
 */
public class OrderWait implements Serializable {
	/**
	 * Pinned to 1 so Java serialization does not derive an ID from the class layout; adding a
	 * field then keeps older serialized copies readable, with the new field left null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text, like payablefee and productPrice, so no number format is enforced here.
	 */
	private String amount;
	private String code;
	/**
	 * Underscored names carry into getCreate_date and setCreate_date, so a rename must move the
	 * field and both accessors together.
	 */
	private String create_date;
	private String deliverType;
	private String depict;
	private String id;
	private String imagePath;
	private String middle_imagePath;
	private String operator;
	private String orderType;
	private String payablefee;
	private String paymentstate;
	private String productName;
	private String productPrice;
	private String shopname;
	private String state;
	private String styleName;
	private String userAddress;
	private String userPhone;
	private String username;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * deliverType, id, middle_imagePath, paymentstate and state have setters only; nothing in this
	 * class returns them.
	 */
	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public String getDepict() {
		return depict;
	}

	public void setDepict(String depict) {
		this.depict = depict;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setMiddle_imagePath(String middle_imagePath) {
		this.middle_imagePath = middle_imagePath;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPayablefee() {
		return payablefee;
	}

	public void setPayablefee(String payablefee) {
		this.payablefee = payablefee;
	}

	public void setPaymentstate(String paymentstate) {
		this.paymentstate = paymentstate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
