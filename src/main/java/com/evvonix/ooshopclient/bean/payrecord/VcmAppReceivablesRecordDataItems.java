/*
 * Carries one receivables entry as sixteen String properties with plain getters and setters, doing
 * no validation or conversion. Every value, including payablefee and productCount, stays text, so
 * any arithmetic or date handling must parse it at the call site and cope with null, which each
 * field holds until its setter runs.
 */
package com.evvonix.ooshopclient.bean.payrecord;

import java.io.Serializable;

public class VcmAppReceivablesRecordDataItems implements Serializable{
	/**
	 * Fixed at 1L; changing it makes previously serialized instances of this class fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Field names mix underscores and camel case, and the accessors mirror them, so JavaBean
	 * property names derived from the getters keep the underscores, for example code_url from
	 * getCode_url.
	 */
	private String code,code_url,depict,id,offlineShopName,offline_shop_id;
    private String orderid,payablefee,productCount,productName,shop_name,state;
    private String type,update_date,userName,user_id;
	
	public String getCode() {
		return code;
	}
	public String getCode_url() {
		return code_url;
	}
	public String getDepict() {
		return depict;
	}
	public String getId() {
		return id;
	}
	public String getOfflineShopName() {
		return offlineShopName;
	}
	public String getOffline_shop_id() {
		return offline_shop_id;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getPayablefee() {
		return payablefee;
	}
	public String getProductCount() {
		return productCount;
	}
	public String getProductName() {
		return productName;
	}
	public String getShop_name() {
		return shop_name;
	}
	public String getState() {
		return state;
	}
	public String getType() {
		return type;
	}
	public String getUpdate_date() {
		return update_date;
	}
	public String getUserName() {
		return userName;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * The parameter name differs from the field, which is why no this prefix is needed; renaming
	 * the parameter to code_url would turn this into a self-assignment that leaves the field
	 * unchanged, and the same holds for the other underscore setters.
	 */
	public void setCode_url(String codeUrl) {
		code_url = codeUrl;
	}
	public void setDepict(String depict) {
		this.depict = depict;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOfflineShopName(String offlineShopName) {
		this.offlineShopName = offlineShopName;
	}
	public void setOffline_shop_id(String offlineShopId) {
		offline_shop_id = offlineShopId;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPayablefee(String payablefee) {
		this.payablefee = payablefee;
	}
	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setShop_name(String shopName) {
		shop_name = shopName;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUpdate_date(String updateDate) {
		update_date = updateDate;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUser_id(String userId) {
		user_id = userId;
	}
    
    
}
