/*
 * Carries a user's profile as 39 mutable fields, 38 of them strings and only version an int, each
 * read and written through its own getter and setter without validation. The long constructor
 * fills the first 32 fields in declaration order; the seven fields from imgurl to offlineaddress
 * are reachable only through their setters, so an object built by the constructor alone returns
 * null for them.
 */
package com.evvonix.ooshopclient.bean.login;

public class LoginDataUser {
	private String accountName;
	private String address;
	private String birthday;
	private String channel;
	private String createBy;
	private String createDate;
	private String delete_flag;
	private String description;
	private String email;
	private String id;
	private String identityNo;
	private String isShopKeeper;
	private String job;
	private String mobile;
	private String nickName;
	private String password;
	private String picUrl;
	private String picUrl_middle;
	private String picUrl_small;
	private String qr;
	private String remark;
	private String serviceEndTime;
	private String serviceStartTime;
	private String sex;
	private String shopId;
	private String signature;
	private String status;
	private String updateBy;
	private String updateDate;
	private String userName;
	private String userType;
	/**
	 * Being a primitive, version reads 0 rather than null when never set, so a zero cannot tell an
	 * unset value apart from a real zero.
	 */
	private int version;
	/**
	 * This field and the six after it are outside both constructors and are filled only by their
	 * setters.
	 */
	private String imgurl;
	private String shopname;
	private String shoplogo;
	private String offlineshopid;
	private String offlineshopname;
	private String offlineshoplogo;
	private String offlineaddress;
	/**
	 * Every reference field starts null and version starts 0, so callers must null-check any
	 * getter result before use.
	 */
	public LoginDataUser(){}
	/**
	 * Takes 32 positional arguments, 31 strings followed by the int version, in the same order as
	 * the field declarations; because the strings are adjacent, swapping two of them still
	 * compiles and silently stores values in the wrong fields, so match arguments by position with
	 * care.
	 */
	public LoginDataUser(String accountName, String address, String birthday, String channel, String createBy,
			String createDate, String delete_flag, String description, String email, String id, String identityNo,
			String isShopKeeper, String job, String mobile, String nickName, String password, String picUrl,
			String picUrl_middle, String picUrl_small, String qr, String remark, String serviceEndTime,
			String serviceStartTime, String sex, String shopId, String signature, String status, String updateBy,
			String updateDate, String userName, String userType, int version) {
		super();
		this.accountName = accountName;
		this.address = address;
		this.birthday = birthday;
		this.channel = channel;
		this.createBy = createBy;
		this.createDate = createDate;
		this.delete_flag = delete_flag;
		this.description = description;
		this.email = email;
		this.id = id;
		this.identityNo = identityNo;
		this.isShopKeeper = isShopKeeper;
		this.job = job;
		this.mobile = mobile;
		this.nickName = nickName;
		this.password = password;
		this.picUrl = picUrl;
		this.picUrl_middle = picUrl_middle;
		this.picUrl_small = picUrl_small;
		this.qr = qr;
		this.remark = remark;
		this.serviceEndTime = serviceEndTime;
		this.serviceStartTime = serviceStartTime;
		this.sex = sex;
		this.shopId = shopId;
		this.signature = signature;
		this.status = status;
		this.updateBy = updateBy;
		this.updateDate = updateDate;
		this.userName = userName;
		this.userType = userType;
		this.version = version;
	}
	public String getAccountName() {
		return accountName;
	}
	public String getAddress() {
		return address;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getChannel() {
		return channel;
	}
	public String getCreateBy() {
		return createBy;
	}
	public String getCreateDate() {
		return createDate;
	}
	/**
	 * Returns the stored string as is; the flag is text, so any test against it is a string
	 * comparison, not a boolean one.
	 */
	public String getDelete_flag() {
		return delete_flag;
	}
	public String getDescription() {
		return description;
	}
	public String getEmail() {
		return email;
	}
	public String getId() {
		return id;
	}
	public String getIdentityNo() {
		return identityNo;
	}
	public String getImgurl() {
		return imgurl;
	}
	/**
	 * Despite the is prefix this returns a String, not a boolean, so callers compare text, and
	 * null means the value was never set.
	 */
	public String getIsShopKeeper() {
		return isShopKeeper;
	}
	public String getJob() {
		return job;
	}
	public String getMobile() {
		return mobile;
	}
	public String getNickName() {
		return nickName;
	}
	public String getOfflineaddress() {
		return offlineaddress;
	}
	public String getOfflineshopid() {
		return offlineshopid;
	}
	public String getOfflineshoplogo() {
		return offlineshoplogo;
	}
	public String getOfflineshopname() {
		return offlineshopname;
	}
	public String getPassword() {
		return password;
	}
	/**
	 * The full, middle and small picture fields are independent; none is derived from another, so
	 * each must be set on its own.
	 */
	public String getPicUrl() {
		return picUrl;
	}
	public String getPicUrl_middle() {
		return picUrl_middle;
	}
	public String getPicUrl_small() {
		return picUrl_small;
	}
	public String getQr() {
		return qr;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Start and end times are plain strings with no parsing or ordering check, so an end before
	 * the start is kept unchanged.
	 */
	public String getServiceEndTime() {
		return serviceEndTime;
	}
	public String getServiceStartTime() {
		return serviceStartTime;
	}
	public String getSex() {
		return sex;
	}
	public String getShopId() {
		return shopId;
	}
	public String getShoplogo() {
		return shoplogo;
	}
	public String getShopname() {
		return shopname;
	}
	public String getSignature() {
		return signature;
	}
	public String getStatus() {
		return status;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserType() {
		return userType;
	}
	public int getVersion() {
		return version;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * Stores the text unchanged; values that differ only in case or spacing stay distinct.
	 */
	public void setDelete_flag(String delete_flag) {
		this.delete_flag = delete_flag;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	/**
	 * Accepts any string, including null; no conversion to or from a boolean takes place.
	 */
	public void setIsShopKeeper(String isShopKeeper) {
		this.isShopKeeper = isShopKeeper;
	}
	public void setJob(String job) {
		this.job = job;
	}
	/**
	 * LoginData has its own separate mobile field; setting this one does not update that one.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOfflineaddress(String offlineaddress) {
		this.offlineaddress = offlineaddress;
	}
	public void setOfflineshopid(String offlineshopid) {
		this.offlineshopid = offlineshopid;
	}
	public void setOfflineshoplogo(String offlineshoplogo) {
		this.offlineshoplogo = offlineshoplogo;
	}
	public void setOfflineshopname(String offlineshopname) {
		this.offlineshopname = offlineshopname;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setPicUrl_middle(String picUrl_middle) {
		this.picUrl_middle = picUrl_middle;
	}
	public void setPicUrl_small(String picUrl_small) {
		this.picUrl_small = picUrl_small;
	}
	public void setQr(String qr) {
		this.qr = qr;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * No check against serviceStartTime is made here or in setServiceStartTime, so the two can be
	 * set in any order.
	 */
	public void setServiceEndTime(String serviceEndTime) {
		this.serviceEndTime = serviceEndTime;
	}
	public void setServiceStartTime(String serviceStartTime) {
		this.serviceStartTime = serviceStartTime;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setShoplogo(String shoplogo) {
		this.shoplogo = shoplogo;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	/**
	 * Any int is accepted, including negatives; the object never increments or compares versions
	 * itself.
	 */
	public void setVersion(int version) {
		this.version = version;
	}
	
}
