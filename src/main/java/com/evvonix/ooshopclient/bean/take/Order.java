/*
 * Holds one order as flat string fields: ids, state, payment, prices, coupon, bill, delivery,
 * channel and audit values. It mirrors Data in this package field for field, but with camelCase
 * names, so isBill here matches isbill there and pickUpCode matches pick_up_code. It is a
 * different type from the express package's Order that VcmOrderReturnDetailData uses, so imports
 * must name the right package. It has no logic: getters return what the setters last stored, or
 * null when unset.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * 格物仓--我的 order
 */
public class Order implements Serializable {
	/**
	 * Constant id 1. Java serialization treats streams bearing it as compatible, so existing
	 * serialized orders stay readable only while field changes remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * couponStatus, couponPosition, couponId and couponRuleCode are independent strings; nothing
	 * here keeps them consistent with one another.
	 */
	private String couponStatus;
	private String belongType;
	private String id;
	private String channelValue;
	private String billType;
	/**
	 * updateDate, createDate and finishDate are raw strings. Parse them before comparing, because
	 * text order matches time order only for some formats.
	 */
	private String updateDate;
	private String orderContactInfoId;
	private String code;
	private String paymentstate;
	/**
	 * version is an opaque string here; this class never compares or increments it.
	 */
	private String version;
	private String createBy;
	private String shopid;
	private String updateBy;
	private String couponPosition;
	private String deliverType;
	private String channel;
	private String buyerid;
	private String finishDate;
	/**
	 * totalPrice, productTotalPrice, deliverFee and payablefee are text. Convert them before
	 * arithmetic, because this bean never checks how they relate.
	 */
	private String totalPrice;
	/**
	 * isBill is a String, not a boolean. getIsBill exposes a JavaBeans property named isBill, and
	 * callers test its text rather than treat it as a flag.
	 */
	private String isBill;
	private String couponId;
	private String deliverFee;
	private String userId;
	private String productTotalPrice;
	private String buyerMessage;
	/**
	 * billTittle and billType are set independently of isBill, and nothing here makes them agree.
	 */
	private String billTittle;
	private String paymentWay;
	private String note;
	private String orderDeliverInfoId;
	private String payablefee;
	private String state;
	/**
	 * pickUpCode is kept exactly as set; its length and format are not checked here.
	 */
	private String pickUpCode;
	private String createDate;
	private String couponRuleCode;

	public String getBelongType() {
		return belongType;
	}

	public String getBillTittle() {
		return billTittle;
	}

	public String getBillType() {
		return billType;
	}

	public String getBuyerMessage() {
		return buyerMessage;
	}

	public String getBuyerid() {
		return buyerid;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannelValue() {
		return channelValue;
	}

	public String getCode() {
		return code;
	}

	public String getCouponId() {
		return couponId;
	}

	public String getCouponPosition() {
		return couponPosition;
	}

	public String getCouponRuleCode() {
		return couponRuleCode;
	}

	public String getCouponStatus() {
		return couponStatus;
	}

	public String getCreateBy() {
		return createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getDeliverFee() {
		return deliverFee;
	}

	public String getDeliverType() {
		return deliverType;
	}

	public String getFinishDate() {
		return finishDate;
	}

	/**
	 * id and code are separate strings. Nothing here ties one to the other or checks either for
	 * uniqueness.
	 */
	public String getId() {
		return id;
	}

	public String getIsBill() {
		return isBill;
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

	public String getPickUpCode() {
		return pickUpCode;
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

	public String getUpdateBy() {
		return updateBy;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public String getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}

	public void setBillTittle(String billTittle) {
		this.billTittle = billTittle;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public void setBuyerMessage(String buyerMessage) {
		this.buyerMessage = buyerMessage;
	}

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelValue(String channelValue) {
		this.channelValue = channelValue;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setCouponPosition(String couponPosition) {
		this.couponPosition = couponPosition;
	}

	public void setCouponRuleCode(String couponRuleCode) {
		this.couponRuleCode = couponRuleCode;
	}

	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDeliverFee(String deliverFee) {
		this.deliverFee = deliverFee;
	}

	public void setDeliverType(String deliverType) {
		this.deliverType = deliverType;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsBill(String isBill) {
		this.isBill = isBill;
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

	public void setPickUpCode(String pickUpCode) {
		this.pickUpCode = pickUpCode;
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

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Setters only assign: none of them validates, trims or copies, so a null argument clears the
	 * field.
	 */
	public void setVersion(String version) {
		this.version = version;
	}
}
