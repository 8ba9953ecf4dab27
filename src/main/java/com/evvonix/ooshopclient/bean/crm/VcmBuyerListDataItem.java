/*
 * Carries one buyer row of the list: an id, two times, an image and a phone, then two parallel
 * groups of three measures whose names start le_ and re_ and end in cyl, sph and va. All twelve
 * values are text, null until set and never parsed here.
 */
package com.evvonix.ooshopclient.bean.crm;

import java.io.Serializable;

/**
 * One buyer of the buyer list.
 */
public class VcmBuyerListDataItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String createTime;
	/**
	 * latelyTime has a setter but no getter, unlike createTime.
	 */
	private String latelyTime;
	private String imgurl;
	private String nick_name;
	private String phone;
	/**
	 * The le_ and re_ groups pair up by suffix, le_cyl with re_cyl and so on, so adding a measure
	 * to one group keeps them aligned only if the other gets it too.
	 */
	private String le_cyl;
	private String le_sph;
	private String le_va;
	private String re_cyl;
	private String re_sph;
	private String re_va;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setLatelyTime(String latelyTime) {
		this.latelyTime = latelyTime;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLe_cyl() {
		return le_cyl;
	}

	public void setLe_cyl(String le_cyl) {
		this.le_cyl = le_cyl;
	}

	public String getLe_sph() {
		return le_sph;
	}

	public void setLe_sph(String le_sph) {
		this.le_sph = le_sph;
	}

	public String getLe_va() {
		return le_va;
	}

	public void setLe_va(String le_va) {
		this.le_va = le_va;
	}

	public String getRe_cyl() {
		return re_cyl;
	}

	public void setRe_cyl(String re_cyl) {
		this.re_cyl = re_cyl;
	}

	public String getRe_sph() {
		return re_sph;
	}

	public void setRe_sph(String re_sph) {
		this.re_sph = re_sph;
	}

	public String getRe_va() {
		return re_va;
	}

	public void setRe_va(String re_va) {
		this.re_va = re_va;
	}
}
