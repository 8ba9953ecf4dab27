/*
 * Holds one order's wait and delivery details as a serializable bean of String fields, each with a
 * getter and setter that simply store or return the value. Nothing here parses or relates prices,
 * fees or dates, so any numeric or date work belongs to the caller.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

public class VcmOrderWaitDataOrderWait implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * All fields start as null; dates such as finish_date and deliveryDate are unvalidated text,
	 * and this class fixes no format for them.
	 */
	private String finish_date;
	private String id;
	private String orderFirstFlag;
	private String coupon_status;
	private String state;
	/**
	 * partAmount, deliverFee, price and mount_value are kept as text, so a price of "12.50" must
	 * go through new BigDecimal("12.50") or similar before arithmetic, and an empty string there
	 * throws NumberFormatException.
	 */
	private String partAmount;
	private String deliverType;
	/**
	 * logisticsId, logisticsName and logisticsNo are set independently, so a record may carry a
	 * tracking number with no carrier name, or the reverse.
	 */
	private String logisticsId;
	private String deliveryDate;
	private String recipients;
	private String logisticsName;
	private String deliverFee;
	private String tel;
	private String address;
	private String logisticsNo;
	private String mount_value;
	private String name;
	private String paymentstate;
	private String price;
	/**
	 * returnOrder and orderFirstFlag are plain strings with no allowed values checked here, so
	 * callers must compare the exact text they receive.
	 */
	private String returnOrder;
	private String code;

	/**
	 * Setters overwrite without checks and accept null or empty strings.
	 */
	public String getFinish_date() {
		return finish_date;
	}

	public void setFinish_date(String finish_date) {
		this.finish_date = finish_date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderFirstFlag() {
		return orderFirstFlag;
	}

	public void setOrderFirstFlag(String orderFirstFlag) {
		this.orderFirstFlag = orderFirstFlag;
	}

	public String getCoupon_status() {
		return coupon_status;
	}

	public void setCoupon_status(String coupon_status) {
		this.coupon_status = coupon_status;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPartAmount() {
		return partAmount;
	}

	public void setPartAmount(String partAmount) {
		this.partAmount = partAmount;
	}

	public String getDeliverType() {
		return deliverType;
	}

	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public String getLogisticsId() {
		return logisticsId;
	}

	public void setLogisticsId(String logisticsId) {
		this.logisticsId = logisticsId;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getRecipients() {
		return recipients;
	}

	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public String getDeliverFee() {
		return deliverFee;
	}

	public void setDeliverFee(String deliverFee) {
		this.deliverFee = deliverFee;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public String getMount_value() {
		return mount_value;
	}

	public void setMount_value(String mount_value) {
		this.mount_value = mount_value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPaymentstate() {
		return paymentstate;
	}

	public void setPaymentstate(String paymentstate) {
		this.paymentstate = paymentstate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getReturnOrder() {
		return returnOrder;
	}

	public void setReturnOrder(String returnOrder) {
		this.returnOrder = returnOrder;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
