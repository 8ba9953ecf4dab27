/*
 * Holds the detail of one return or exchange request: its reason, type, logistics name and number,
 * amount, order note and a list of BackDetail log entries. VcmOrderReturnDetailData pairs it with
 * the order it belongs to.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;
import java.util.List;

/**
 * 退换货详情 charback
 */
public class Charback implements Serializable {
	private static final long serialVersionUID = 1L;
	/** note：订单备注 */
	private String note;
	/** cause:退换货原因 */
	private String cause;
	/** logisticsName:物流名称 */
	private String logisticsName;
	/** logisticsNo：物流编号 */
	private String logisticsNo;
	/** type：退换货类型 */
	private String type;
	/** payablefee：交易额 */
	private String payablefee;
	/** charbacks：挽留 */
	private List<BackDetail> charbacks;

	public String getCause() {
		return cause;
	}

	public List<BackDetail> getCharbacks() {
		return charbacks;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public String getNote() {
		return note;
	}

	/**
	 * The amount is kept as a string, so any arithmetic needs parsing first. A missing value comes
	 * back as null.
	 */
	public String getPayablefee() {
		return payablefee;
	}

	public String getType() {
		return type;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	/**
	 * Keeps the given list itself rather than a copy, so later edits to that list show through
	 * getCharbacks.
	 */
	public void setCharbacks(List<BackDetail> charbacks) {
		this.charbacks = charbacks;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPayablefee(String payablefee) {
		this.payablefee = payablefee;
	}

	public void setType(String type) {
		this.type = type;
	}

}
