/*
 * Holds one gift-item record as a mutable bean. Every field is a String that starts as null, and
 * each has a plain getter and setter that store or return the value unchanged, with no parsing,
 * trimming or validation. Prices, amounts, dates and the version counter are therefore text, so
 * any arithmetic or comparison falls to the caller.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * 赠送配件
 * 
 */
public class OrderZpList implements Serializable{
	/**
	 * Fixed at 1 so Java serialization does not derive a new identifier each time the class shape
	 * changes; changing a field's type still breaks reading data serialized before the change.
	 */
	private static final long serialVersionUID = 1L;
	/** id */
	private String id;
	/** 订单ID */
	private String orderid;
	/** 买家ID */
	private String buyerid;
	/** 商户ID */
	private String shopid;
	/** 商户名称 */
	private String shopname;
	/** 配件等级(A/B/C) */
	private String shopPosition;
	/** 平台等级(A/B/C) */
	private String platformPosition;
	/** 活动编号 */
	private String marketingPlanCode;
	/** 配件赠送ID */
	private String detailId;
	/** 商品编号 */
	private String productCode;
	/** 赠品明细ID */
	private String productId;
	/** 商品名称 */
	private String productName;
	/**
	 * Carries no label of its own and is kept apart from sellPrice; nothing in this class keeps
	 * the two in step, so setting one leaves the other as it was.
	 */
	private String productPrice;
	/** 商品类别 */
	private String productType;
	/** 商品属性名称 */
	private String detailName;
	/** 赠品售价 */
	private String sellPrice;
	/** 赠送数量 */
	private String amount;
	/** 创建人 */
	private String createBy;
	/** 创建时间 */
	private String createDate;
	/** 更新人 */
	private String updateBy;
	/** 更新时间 */
	private String updateDate;
	/** 修改次数 */
	private String version;
	/**
	 * Getters return the stored reference directly, so an unset field yields null rather than an
	 * empty string.
	 */
	public String getId() {
		return id;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getBuyerid() {
		return buyerid;
	}
	public String getShopid() {
		return shopid;
	}
	public String getShopname() {
		return shopname;
	}
	public String getShopPosition() {
		return shopPosition;
	}
	public String getPlatformPosition() {
		return platformPosition;
	}
	public String getMarketingPlanCode() {
		return marketingPlanCode;
	}
	public String getDetailId() {
		return detailId;
	}
	public String getProductCode() {
		return productCode;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductPrice() {
		return productPrice;
	}
	public String getProductType() {
		return productType;
	}
	public String getDetailName() {
		return detailName;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	/**
	 * The gift quantity is text, so a caller wanting a count must parse it; for example
	 * Integer.parseInt("2") gives 2, while null or "two" makes parseInt throw
	 * NumberFormatException.
	 */
	public String getAmount() {
		return amount;
	}
	public String getCreateBy() {
		return createBy;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public String getVersion() {
		return version;
	}
	/**
	 * Setters accept any value, including null or an empty string, and overwrite the previous one
	 * without checks.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	public void setShopPosition(String shopPosition) {
		this.shopPosition = shopPosition;
	}
	public void setPlatformPosition(String platformPosition) {
		this.platformPosition = platformPosition;
	}
	public void setMarketingPlanCode(String marketingPlanCode) {
		this.marketingPlanCode = marketingPlanCode;
	}
	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
