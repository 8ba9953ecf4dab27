/*
 * Holds one line of a pickup order as string fields: the product, its prices and amount, the shop
 * and its name, positions, a marketing plan code and audit data. It keeps the parent order and the
 * buyer only as ids, with no object references. Like the other beans here, it does no computation.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * 拿货的订单子项 Orderitem
 */
public class OrderItem implements Serializable {
	/**
	 * Fixed at 1, so field changes must stay serialization-compatible for stored copies to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * amount is a string. Parse it before multiplying by a price, since nothing here computes a
	 * line total.
	 */
	private String amount;
	private String shopname;
	private String marketingPlanCode;
	/**
	 * detailId and detailName are stored independently, so setting one never updates the other.
	 */
	private String detailId;
	private String detailName;
	private String id;
	/**
	 * shopPosition and platformPosition are kept as raw strings and are not interpreted here.
	 */
	private String shopPosition;
	private String shopid;
	private String updateBy;
	/**
	 * sellPrice and productPrice are two separate strings. This bean neither derives one from the
	 * other nor checks which is larger.
	 */
	private String sellPrice;
	private String createDate;
	private String updateDate;
	private String productId;
	private String productPrice;
	private String productCode;
	/**
	 * createBy, createDate, updateBy, updateDate and version are audit strings, returned exactly
	 * as set.
	 */
	private String createBy;
	private String version;
	/**
	 * orderid is a plain string. Joining this item to its order means matching this text in the
	 * caller.
	 */
	private String orderid;
	private String buyerid;
	private String platformPosition;
	private String productType;
	/**
	 * Every field starts null, so getters return null for anything never set.
	 */
	private String productName;

	public String getAmount() {
		return amount;
	}

	public String getBuyerid() {
		return buyerid;
	}

	public String getCreateBy() {
		return createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getDetailId() {
		return detailId;
	}

	public String getDetailName() {
		return detailName;
	}

	public String getId() {
		return id;
	}

	public String getMarketingPlanCode() {
		return marketingPlanCode;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getPlatformPosition() {
		return platformPosition;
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

	public String getSellPrice() {
		return sellPrice;
	}

	public String getShopPosition() {
		return shopPosition;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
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

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMarketingPlanCode(String marketingPlanCode) {
		this.marketingPlanCode = marketingPlanCode;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setPlatformPosition(String platformPosition) {
		this.platformPosition = platformPosition;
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

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	public void setShopPosition(String shopPosition) {
		this.shopPosition = shopPosition;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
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
