/*
 * Carries six text fields of one buyer, all null until set and never parsed or validated here.
 */
package com.evvonix.ooshopclient.bean.crm;

import java.io.Serializable;

/**
 * Detail of one buyer.
 */
public class VcmBuyerDetailData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String imgurl;
	private String latelyTime;
	private String nick_name;
	private String offline_shop_name;
	private String phone;
	private String remark;

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * latelyTime can only be written: no getter exposes it, so code that shows this buyer cannot
	 * read it back from this object.
	 */
	public void setLatelyTime(String latelyTime) {
		this.latelyTime = latelyTime;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getOffline_shop_name() {
		return offline_shop_name;
	}

	public void setOffline_shop_name(String offline_shop_name) {
		this.offline_shop_name = offline_shop_name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
