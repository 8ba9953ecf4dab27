/*
 * Holds one row of a paged return/exchange list. It flattens the returned product, its quantity,
 * price and state, together with fields of the parent order and store, into one bean. Every value
 * except productZP is a string, so quantities, prices and dates need parsing by the caller. It
 * carries no behavior: getters return exactly what was last set, or null.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退换货子项 OrderReturnPage.item.
 */
public class Item implements Serializable {
	private static final long serialVersionUID = 1L;
	/** name:商品名称 */
	private String name;
	/** productid:商品的id */
	private String productid;
	/** id:退换货子项id */
	private String id;
	/** create_date:生成时间 */
	private String create_date;
	/** stock:退换货数量 */
	private String stock;
	/** charge_back_type_ch:退换货类型（先用charge_back_type_sh，再用charge_back_type_ch） */
	private String charge_back_type_ch;
	/** charge_back_type_sh：退换货类型（先用charge_back_type_sh，再用charge_back_type_ch） */
	private String charge_back_type_sh;
	/** chargeBackStare：退换货状态 */
	private String chargeBackStare;
	/** sellprice：售价 */
	private String sellprice;
	/** imagePath：商品图片路径 */
	private String imagePath;
	/** productZP：赘品 */
	private ArrayList<ProductZP> productZP;
	/** orderState:订单状态 */
	private String orderState;
	/** order_create_date :订单创建时间 */
	private String order_create_date;
	/** offlineshopid：门店id */
	private String offlineshopid;
	/** orderId:订单的id */
	private String orderId;
	/** CODE:商品编码 */
	private String CODE;

	/**
	 * Under JavaBeans naming this getter exposes a property called CODE, not code, because a name
	 * whose first two letters are capitals keeps its case. Anything that binds by property name
	 * must use that spelling.
	 */
	public String getCODE() {
		return CODE;
	}

	public String getChargeBackStare() {
		return chargeBackStare;
	}

	public String getCharge_back_type_ch() {
		return charge_back_type_ch;
	}

	/**
	 * Per the field note, check this value before charge_back_type_ch. The bean applies no
	 * fallback itself, so the caller must choose between the two.
	 */
	public String getCharge_back_type_sh() {
		return charge_back_type_sh;
	}

	public String getCreate_date() {
		return create_date;
	}

	public String getId() {
		return id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getName() {
		return name;
	}

	public String getOfflineshopid() {
		return offlineshopid;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderState() {
		return orderState;
	}

	public String getOrder_create_date() {
		return order_create_date;
	}

	/**
	 * Returns the stored list itself, not a copy. It is null until set, and edits made through it
	 * change this item.
	 */
	public ArrayList<ProductZP> getProductZP() {
		return productZP;
	}

	public String getProductid() {
		return productid;
	}

	public String getSellprice() {
		return sellprice;
	}

	/**
	 * The quantity stays text. Convert it before comparing or summing, because string order would
	 * put "10" before "9".
	 */
	public String getStock() {
		return stock;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setChargeBackStare(String chargeBackStare) {
		this.chargeBackStare = chargeBackStare;
	}

	public void setCharge_back_type_ch(String charge_back_type_ch) {
		this.charge_back_type_ch = charge_back_type_ch;
	}

	public void setCharge_back_type_sh(String charge_back_type_sh) {
		this.charge_back_type_sh = charge_back_type_sh;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfflineshopid(String offlineshopid) {
		this.offlineshopid = offlineshopid;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public void setOrder_create_date(String order_create_date) {
		this.order_create_date = order_create_date;
	}

	public void setProductZP(ArrayList<ProductZP> productZP) {
		this.productZP = productZP;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}
}
