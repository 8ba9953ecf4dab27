/*
 * Serializable holder of one prescription record. Every value, numeric or not, is kept as the
 * string received, and left and right values come in le_ and re_ pairs with matching suffixes.
 * Several fields have only setters, so a parser can fill them but they cannot be read back through
 * this class.
 */
package com.evvonix.ooshopclient.bean.cashier;

import java.io.Serializable;

/**
 * Glass prescription record of an order.
 */
public class Glass implements Serializable {
	/**
	 * A fixed serialization id; changing it makes records serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * buyerid, create_by, create_date, id, update_by, update_date and version have setters but no
	 * getters here.
	 */
	private String buyerid;
	/**
	 * createTime is a separate field from create_date, and only createTime can be read back.
	 */
	private String createTime;
	private String create_by;
	private String create_date;
	/**
	 * dia has only a setter, while eadd below it can be read.
	 */
	private String dia;
	private String eadd;
	private String id;
	/**
	 * Each le_ field has a re_ field with the same suffix, and their getters and setters follow
	 * the same pattern on both sides.
	 */
	private String le_ax;
	private String le_bc;
	private String le_cyl;
	private String le_pd;
	private String le_sph;
	private String le_va;
	/**
	 * Among pd, le_pd and re_pd, only pd has a getter; the side values can be set but not read.
	 */
	private String pd;
	private String re_ax;
	private String re_bc;
	private String re_cyl;
	private String re_pd;
	private String re_sph;
	private String re_va;
	private String update_by;
	private String update_date;
	private String version;

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}

	public String getEadd() {
		return eadd;
	}

	public void setEadd(String eadd) {
		this.eadd = eadd;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLe_ax() {
		return le_ax;
	}

	public void setLe_ax(String le_ax) {
		this.le_ax = le_ax;
	}

	public String getLe_bc() {
		return le_bc;
	}

	public void setLe_bc(String le_bc) {
		this.le_bc = le_bc;
	}

	public String getLe_cyl() {
		return le_cyl;
	}

	public void setLe_cyl(String le_cyl) {
		this.le_cyl = le_cyl;
	}

	public void setLe_pd(String le_pd) {
		this.le_pd = le_pd;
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

	public String getPd() {
		return pd;
	}

	public void setPd(String pd) {
		this.pd = pd;
	}

	public String getRe_ax() {
		return re_ax;
	}

	public void setRe_ax(String re_ax) {
		this.re_ax = re_ax;
	}

	public String getRe_bc() {
		return re_bc;
	}

	public void setRe_bc(String re_bc) {
		this.re_bc = re_bc;
	}

	public String getRe_cyl() {
		return re_cyl;
	}

	public void setRe_cyl(String re_cyl) {
		this.re_cyl = re_cyl;
	}

	public void setRe_pd(String re_pd) {
		this.re_pd = re_pd;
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

	public void setUpdate_by(String update_by) {
		this.update_by = update_by;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
