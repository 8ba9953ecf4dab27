/*
 * Holds the order record returned after an order is submitted: identifiers, state, prices, coupon,
 * bill, delivery, channel and audit fields, all as strings. It carries the same 34 values as Order
 * in this package, but under snake_case names where Order uses camelCase, for example
 * buyer_message against buyerMessage and isbill against isBill. Copying between the two beans
 * therefore means mapping each name by hand. The class has no logic: every getter returns what its
 * setter last stored, or null.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * 提交订单的返回的data
 */
public class Data implements Serializable {
	/**
	 * Fixed at 1. Java serialization accepts any stream with this id, so fields must change only
	 * in compatible ways for stored copies to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String, so an unset value is null, and nothing here defaults, trims or
	 * validates values.
	 */
	private String id;
	private String buyer_message;
	private String code;
	private String buyerid;
	/**
	 * The price fields totalPrice, productTotalPrice, deliverFee and payablefee are text. Parse
	 * them before arithmetic; this bean never checks how they relate to one another.
	 */
	private String totalPrice;
	private String productTotalPrice;
	private String state;
	private String shopid;
	/**
	 * The coupon fields coupon_rule_code, coupon_id, coupon_status and coupon_position are
	 * separate strings, and no link between them is enforced here.
	 */
	private String coupon_rule_code;
	private String paymentstate;
	private String coupon_id;
	private String coupon_status;
	/**
	 * create_by, create_date, update_by, update_date and version are audit values kept as raw
	 * text; no date parsing happens here.
	 */
	private String create_by;
	private String create_date;
	private String update_by;
	private String update_date;
	private String version;
	private String belong_type;
	/**
	 * bill_tittle and bill_type are stored independently of isbill, and nothing here requires the
	 * three to agree.
	 */
	private String bill_tittle;
	private String bill_type;
	private String channel;
	private String channel_value;
	private String coupon_position;
	private String deliverFee;
	private String deliverType;
	private String finish_date;
	private String isbill;
	private String note;
	private String orderContactInfoId;
	private String orderDeliverInfoId;
	private String payablefee;
	private String paymentWay;
	private String pick_up_code;
	private String user_id;

	/**
	 * Accessor names keep the underscores of their fields, so the JavaBeans properties are named
	 * like create_date and pick_up_code. Renaming an accessor renames its property.
	 */
	public String getBelong_type() {
		return belong_type;
	}

	public String getBill_tittle() {
		return bill_tittle;
	}

	public String getBill_type() {
		return bill_type;
	}

	public String getBuyer_message() {
		return buyer_message;
	}

	public String getBuyerid() {
		return buyerid;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannel_value() {
		return channel_value;
	}

	public String getCode() {
		return code;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public String getCoupon_position() {
		return coupon_position;
	}

	public String getCoupon_rule_code() {
		return coupon_rule_code;
	}

	public String getCoupon_status() {
		return coupon_status;
	}

	public String getCreate_by() {
		return create_by;
	}

	public String getCreate_date() {
		return create_date;
	}

	public String getDeliverFee() {
		return deliverFee;
	}

	public String getDeliverType() {
		return deliverType;
	}

	public String getFinish_date() {
		return finish_date;
	}

	public String getId() {
		return id;
	}

	/**
	 * isbill is a String, not a boolean, so callers compare its text rather than test it as a
	 * flag. This getter's property name is isbill.
	 */
	public String getIsbill() {
		return isbill;
	}

	public String getNote() {
		return note;
	}

	public String getOrderContactInfoId() {
		return orderContactInfoId;
	}

	public String getOrderDeliverInfoId() {
		return orderDeliverInfoId;
	}

	public String getPayablefee() {
		return payablefee;
	}

	public String getPaymentWay() {
		return paymentWay;
	}

	public String getPaymentstate() {
		return paymentstate;
	}

	/**
	 * pick_up_code is returned as stored, with no format check here.
	 */
	public String getPick_up_code() {
		return pick_up_code;
	}

	public String getProductTotalPrice() {
		return productTotalPrice;
	}

	public String getShopid() {
		return shopid;
	}

	public String getState() {
		return state;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getUpdate_by() {
		return update_by;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVersion() {
		return version;
	}

	public void setBelong_type(String belong_type) {
		this.belong_type = belong_type;
	}

	public void setBill_tittle(String bill_tittle) {
		this.bill_tittle = bill_tittle;
	}

	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}

	public void setBuyer_message(String buyer_message) {
		this.buyer_message = buyer_message;
	}

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannel_value(String channel_value) {
		this.channel_value = channel_value;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setCoupon_position(String coupon_position) {
		this.coupon_position = coupon_position;
	}

	public void setCoupon_rule_code(String coupon_rule_code) {
		this.coupon_rule_code = coupon_rule_code;
	}

	public void setCoupon_status(String coupon_status) {
		this.coupon_status = coupon_status;
	}

	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setDeliverFee(String deliverFee) {
		this.deliverFee = deliverFee;
	}

	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public void setFinish_date(String finish_date) {
		this.finish_date = finish_date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsbill(String isbill) {
		this.isbill = isbill;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrderContactInfoId(String orderContactInfoId) {
		this.orderContactInfoId = orderContactInfoId;
	}

	public void setOrderDeliverInfoId(String orderDeliverInfoId) {
		this.orderDeliverInfoId = orderDeliverInfoId;
	}

	public void setPayablefee(String payablefee) {
		this.payablefee = payablefee;
	}

	public void setPaymentWay(String paymentWay) {
		this.paymentWay = paymentWay;
	}

	public void setPaymentstate(String paymentstate) {
		this.paymentstate = paymentstate;
	}

	public void setPick_up_code(String pick_up_code) {
		this.pick_up_code = pick_up_code;
	}

	public void setProductTotalPrice(String productTotalPrice) {
		this.productTotalPrice = productTotalPrice;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setUpdate_by(String update_by) {
		this.update_by = update_by;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
}
