/*
 * Describes one order in the order detail view: identifiers, state, buyer and recipient contact,
 * delivery and logistics details, money values as strings, and two nested product lists. Fields
 * are only set and read through getters and setters, and the object can be Java-serialized with
 * its lists as long as their elements are serializable too.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import com.evvonix.ooshopclient.bean.product.ProductDetailWait;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情->单个订单
 * 
 */
public class Data implements Serializable{
	/**
	 * Kept fixed at 1 so stored serialized copies stay readable after recompiling; changing field
	 * types without changing this value can make deserializing older copies fail.
	 */
	private static final long serialVersionUID = 1L;

	/** 编号 */
	private String code;

	/** 实付金额 */
	private String amount;

	/** 订单状态 */
	private String state;

	/** 详情介绍 */
	private String detailName;

	/** 商品名称 */
	private String name;

	/** 商品多属性列表 */
	private List<ProductDetailWait> DetailWaitlist;
	/** 商品列表 */
	private List<ProductZpList> orderZpList;

	/** 收件人名字 */
	private String recipients;

	/** 配送方式 */
	private String deliverType;

	/** 收件人电话 */
	private String tel;

	/** 收件人详细地址 */
	private String address;

	/** 下单日期 */
	private String create_date;

	/** 卖价 */
	private String sellprice;

	/** 配送费用 */
	private String deliverFee;

	/** 取货码 */
	private String pick_up_code;

	/** 配送收货日期 */
	private String deliveryDate;
	/** 买家昵称 */
	private String nick_name;
	/** 物流名称 */
	private String logisticsName;

	/** 物流单号 */
	private String logisticsNo;

	/** 物流公司 */
	private String logisticsId;

	/** 图片 */
	private String imagePath;
	/** 退单状态 */
	private String charge_back_type;
	/** 手机 */
	private String mobile;
	/*** 订单id */
	private String orderId;

	public String getAddress() {
		return address;
	}

	/**
	 * Amount, sellprice and deliverFee are strings, so any arithmetic needs parsing first, and a
	 * null or non-numeric value fails there, not here.
	 */
	public String getAmount() {
		return amount;
	}

	public String getCharge_back_type() {
		return charge_back_type;
	}

	public String getCode() {
		return code;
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

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getDetailName() {
		return detailName;
	}

	/**
	 * Returns the list reference itself, so changes made through it alter this object's list; the
	 * result is null if never set.
	 */
	public List<ProductDetailWait> getDetailWaitlist() {
		return DetailWaitlist;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getLogisticsId() {
		return logisticsId;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	/**
	 * Mobile and tel are separate fields with no link between them, so setting one leaves the
	 * other unchanged.
	 */
	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * Holds ProductZpList entries; ProductList, with the same four fields, is a different type and
	 * is not accepted here.
	 */
	public List<ProductZpList> getOrderZpList() {
		return orderZpList;
	}

	public String getPick_up_code() {
		return pick_up_code;
	}

	public String getRecipients() {
		return recipients;
	}

	public String getSellprice() {
		return sellprice;
	}

	/**
	 * The state is free text; nothing here restricts it to a fixed set of values or ties it to
	 * charge_back_type.
	 */
	public String getState() {
		return state;
	}

	public String getTel() {
		return tel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCharge_back_type(String charge_back_type) {
		this.charge_back_type = charge_back_type;
	}

	public void setCode(String code) {
		this.code = code;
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

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	/**
	 * Assigns the capitalised field DetailWaitlist without this, which works because the parameter
	 * name differs in case; renaming the parameter to match the field exactly would turn the line
	 * into a self-assignment and leave the field unchanged.
	 */
	public void setDetailWaitlist(List<ProductDetailWait> detailWaitlist) {
		DetailWaitlist = detailWaitlist;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setLogisticsId(String logisticsId) {
		this.logisticsId = logisticsId;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Stores the caller's list without copying, so later changes to that list show through
	 * getOrderZpList.
	 */
	public void setOrderZpList(List<ProductZpList> orderZpList) {
		this.orderZpList = orderZpList;
	}

	public void setPick_up_code(String pick_up_code) {
		this.pick_up_code = pick_up_code;
	}

	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}

	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}


	
}
