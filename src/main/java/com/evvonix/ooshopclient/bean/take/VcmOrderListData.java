/*
 * Holds one order row as a mutable serializable bean: most fields are Strings, including every
 * money amount, date, state and flag, plus a list of OrderZp items. Each field has a getter and
 * setter that only store or return the value, so nothing here converts units, checks formats or
 * keeps related totals consistent, and a null field means it was never set. Field names mix
 * snake_case and camelCase, and each accessor name follows its field exactly, so renaming a field
 * or accessor changes the bean property name that reflection-based tools see.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;
import java.util.List;

public class VcmOrderListData implements Serializable {
	/**
	 * Fixed so serialized instances keep one identifier; writing a whole instance also needs the
	 * orderZpList list and its elements to be serializable, otherwise serialization fails with
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * payablefee, productTotalPrice, totalPrice, deliverFee and amount are separate strings and no
	 * code here derives one from another, so a caller changing one, such as deliverFee from "10"
	 * to "0", must update any total it relies on itself.
	 */
	private String payablefee;//实收款
	private String note;
	private String id;
	/**
	 * Dates are stored as raw text with no pattern enforced, so ordering two orders by create_date
	 * requires parsing them first.
	 */
	private String create_date;
	private String recipients;
	private String buyerid;
	private String deliverFee;
	/**
	 * paymentstate, state, coupon_status and isbill are free-form strings, so a caller comparing
	 * them must match the exact text; no value range is checked or normalized here.
	 */
	private String paymentstate;
	private String coupon_status;
	private String deliverType;
	private String finish_date;
	private String bill_type;
	private String buyer_message;
	private String productTotalPrice;//商品总计
	private String totalPrice;
	private String address;
	private String isbill;
	private String state;
	private String update_date;
	private String amount;//折后金额
	private String paymentWay;
	private String bill_tittle;
	private String name;
	private String mobile;
	private String productName;
	private String shopid;
	private String code;
	private String channel;
	private String channel_value;
	private String user_id;
	private String update_by;
	private String orderDeliverInfoId;
	private String create_by;
	private String orderContactInfoId;
	private String belong_type;
	/**
	 * Declared as List<OrderZp>, so the element type is OrderZp and not the OrderZpList bean; the
	 * setter keeps the caller's list object, so later changes to that list show up through
	 * getOrderZpList.
	 */
	private List<OrderZp> orderZpList;
	/** small_imagePath */
	private String small_imagePath;
	/** middle_imagePath */
	private String middle_imagePath;      
	/** imagePath */
	private String imagePath;      
	/**
	 * pick_up_code and the coupon fields have no link between them enforced here, and each may be
	 * null independently of the others.
	 */
	private String pick_up_code;
	private String coupon_position;
	private String coupon_id;
	private String coupon_rule_code;
	private String version;
	/**
	 * Accessor pairs follow field order: each getter returns the field as stored, and each setter
	 * overwrites it unconditionally, accepting null.
	 */
	public String getPayablefee() {
		return payablefee;
	}
	public void setPayablefee(String payablefee) {
		this.payablefee = payablefee;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getRecipients() {
		return recipients;
	}
	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}
	public String getBuyerid() {
		return buyerid;
	}
	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}
	public String getDeliverFee() {
		return deliverFee;
	}
	public void setDeliverFee(String deliverFee) {
		this.deliverFee = deliverFee;
	}
	public String getPaymentstate() {
		return paymentstate;
	}
	public void setPaymentstate(String paymentstate) {
		this.paymentstate = paymentstate;
	}
	public String getCoupon_status() {
		return coupon_status;
	}
	public void setCoupon_status(String coupon_status) {
		this.coupon_status = coupon_status;
	}
	public String getDeliverType() {
		return deliverType;
	}
	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}
	public String getFinish_date() {
		return finish_date;
	}
	public void setFinish_date(String finish_date) {
		this.finish_date = finish_date;
	}
	public String getBill_type() {
		return bill_type;
	}
	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}
	public String getBuyer_message() {
		return buyer_message;
	}
	public void setBuyer_message(String buyer_message) {
		this.buyer_message = buyer_message;
	}
	public String getProductTotalPrice() {
		return productTotalPrice;
	}
	public void setProductTotalPrice(String productTotalPrice) {
		this.productTotalPrice = productTotalPrice;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getIsbill() {
		return isbill;
	}
	public void setIsbill(String isbill) {
		this.isbill = isbill;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getUpdate_date() {
		return update_date;
	}
	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getPaymentWay() {
		return paymentWay;
	}
	public void setPaymentWay(String paymentWay) {
		this.paymentWay = paymentWay;
	}
	public String getBill_tittle() {
		return bill_tittle;
	}
	public void setBill_tittle(String bill_tittle) {
		this.bill_tittle = bill_tittle;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getChannel_value() {
		return channel_value;
	}
	public void setChannel_value(String channel_value) {
		this.channel_value = channel_value;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUpdate_by() {
		return update_by;
	}
	public void setUpdate_by(String update_by) {
		this.update_by = update_by;
	}
	public String getOrderDeliverInfoId() {
		return orderDeliverInfoId;
	}
	public void setOrderDeliverInfoId(String orderDeliverInfoId) {
		this.orderDeliverInfoId = orderDeliverInfoId;
	}
	public String getCreate_by() {
		return create_by;
	}
	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}
	public String getOrderContactInfoId() {
		return orderContactInfoId;
	}
	public void setOrderContactInfoId(String orderContactInfoId) {
		this.orderContactInfoId = orderContactInfoId;
	}
	public String getBelong_type() {
		return belong_type;
	}
	public void setBelong_type(String belong_type) {
		this.belong_type = belong_type;
	}
	/**
	 * Returns the same list instance that was set, or null if none was, so a caller iterating it
	 * must check for null first.
	 */
	public List<OrderZp> getOrderZpList() {
		return orderZpList;
	}
	public void setOrderZpList(List<OrderZp> orderZpList) {
		this.orderZpList = orderZpList;
	}
	/**
	 * The three image paths are independent strings; setting small_imagePath leaves
	 * middle_imagePath and imagePath untouched, so each must be set separately.
	 */
	public String getSmall_imagePath() {
		return small_imagePath;
	}
	public void setSmall_imagePath(String small_imagePath) {
		this.small_imagePath = small_imagePath;
	}
	public String getMiddle_imagePath() {
		return middle_imagePath;
	}
	public void setMiddle_imagePath(String middle_imagePath) {
		this.middle_imagePath = middle_imagePath;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getPick_up_code() {
		return pick_up_code;
	}
	public void setPick_up_code(String pick_up_code) {
		this.pick_up_code = pick_up_code;
	}
	public String getCoupon_position() {
		return coupon_position;
	}
	public void setCoupon_position(String coupon_position) {
		this.coupon_position = coupon_position;
	}
	public String getCoupon_id() {
		return coupon_id;
	}
	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}
	public String getCoupon_rule_code() {
		return coupon_rule_code;
	}
	public void setCoupon_rule_code(String coupon_rule_code) {
		this.coupon_rule_code = coupon_rule_code;
	}
	/**
	 * version is a plain string that this class never increments or compares; setVersion just
	 * replaces it.
	 */
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
