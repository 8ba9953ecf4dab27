/*
 * Describes one bill record as twenty-six String fields, set either all at once through the
 * positional constructor or one by one through setters, and read through matching getters.
 * Amounts, counts, dates and status values are all text, so no field is parsed, validated or
 * computed from another. For example, finalAmount is stored as given and is not derived here from
 * orderAmount, commissionAmount or refundAmount.
 */
package com.evvonix.ooshopclient.bean.finance;

public class FinanceCheckingDataBills {
	/**
	 * Fields are declared in alphabetical order, the same order as the full constructor's
	 * parameters; keeping the two in step makes positional calls easier to check.
	 */
	private String billDate;
	private String billNo;
	private String code;
	private String commissionAmount;
	private String createBy;
	private String createDate;
	private String date;
	private String endDate;
	private String finalAmount;	
	private String id;
	private String merchantId;
	private String orderAmount;
	/**
	 * Held as a String like the rest, so any sorting or comparing of it compares text: "10" sorts
	 * before "9".
	 */
	private String orderNum;
	private String payable;
	private String platformPromoteAmount;
	private String receivable;//需要支付
	private String refundAmount;
	private String refundCommission;
	private String shopId;
	/**
	 * shopStatus and status are separate fields, and nothing here links their values.
	 */
	private String shopStatus;
	private String status;
	/**
	 * The property name is stratDate in the field, the constructor parameter and both accessors
	 * alike, so name-based mapping must use that exact spelling.
	 */
	private String stratDate;
	private String updateBy;
	private String updateDate;
	private String version;
	private String voucherNo;
	/**
	 * Leaves every field null.
	 */
	public FinanceCheckingDataBills() {
		super();
	}
	/**
	 * Assigns each parameter to the field of the same name. All twenty-six are Strings, so
	 * swapping two arguments at a call site still compiles and silently stores values in the wrong
	 * fields; for example, passing orderNum where orderAmount is expected.
	 */
	public FinanceCheckingDataBills(String billDate, String billNo, String code, String commissionAmount,
			String createBy, String createDate, String date, String endDate, String finalAmount, String id,
			String merchantId, String orderAmount, String orderNum, String payable, String platformPromoteAmount,
			String receivable, String refundAmount, String refundCommission, String shopId, String shopStatus,
			String status, String stratDate, String updateBy, String updateDate, String version, String voucherNo) {
		super();
		this.billDate = billDate;
		this.billNo = billNo;
		this.code = code;
		this.commissionAmount = commissionAmount;
		this.createBy = createBy;
		this.createDate = createDate;
		this.date = date;
		this.endDate = endDate;
		this.finalAmount = finalAmount;
		this.id = id;
		this.merchantId = merchantId;
		this.orderAmount = orderAmount;
		this.orderNum = orderNum;
		this.payable = payable;
		this.platformPromoteAmount = platformPromoteAmount;
		this.receivable = receivable;
		this.refundAmount = refundAmount;
		this.refundCommission = refundCommission;
		this.shopId = shopId;
		this.shopStatus = shopStatus;
		this.status = status;
		this.stratDate = stratDate;
		this.updateBy = updateBy;
		this.updateDate = updateDate;
		this.version = version;
		this.voucherNo = voucherNo;
	}
	/**
	 * Getters return the stored reference unchanged, or null when neither the constructor nor a
	 * setter supplied a value.
	 */
	public String getBillDate() {
		return billDate;
	}
	public String getBillNo() {
		return billNo;
	}
	public String getCode() {
		return code;
	}
	public String getCommissionAmount() {
		return commissionAmount;
	}
	public String getCreateBy() {
		return createBy;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getDate() {
		return date;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getFinalAmount() {
		return finalAmount;
	}
	public String getId() {
		return id;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public String getPayable() {
		return payable;
	}
	public String getPlatformPromoteAmount() {
		return platformPromoteAmount;
	}
	public String getReceivable() {
		return receivable;
	}
	public String getRefundAmount() {
		return refundAmount;
	}
	public String getRefundCommission() {
		return refundCommission;
	}
	public String getShopId() {
		return shopId;
	}
	public String getShopStatus() {
		return shopStatus;
	}
	public String getStatus() {
		return status;
	}
	public String getStratDate() {
		return stratDate;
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
	public String getVoucherNo() {
		return voucherNo;
	}
	/**
	 * Each setter replaces only its own field; no setter checks or adjusts related fields, so
	 * updating refundAmount leaves finalAmount as it was.
	 */
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCommissionAmount(String commissionAmount) {
		this.commissionAmount = commissionAmount;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setFinalAmount(String finalAmount) {
		this.finalAmount = finalAmount;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setPayable(String payable) {
		this.payable = payable;
	}
	public void setPlatformPromoteAmount(String platformPromoteAmount) {
		this.platformPromoteAmount = platformPromoteAmount;
	}
	public void setReceivable(String receivable) {
		this.receivable = receivable;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	public void setRefundCommission(String refundCommission) {
		this.refundCommission = refundCommission;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setShopStatus(String shopStatus) {
		this.shopStatus = shopStatus;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Setting stratDate does not check it against endDate, so an end that comes before the start
	 * is stored as given.
	 */
	public void setStratDate(String stratDate) {
		this.stratDate = stratDate;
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
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}
	
	
}
