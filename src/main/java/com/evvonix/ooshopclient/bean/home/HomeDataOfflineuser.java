/*
 * Plain holder for six strings, filled by the constructor or by setters and read through getters
 * without conversion.
 */
package com.evvonix.ooshopclient.bean.home;

public class HomeDataOfflineuser {
	private String address;
	private String detail_address;
	private String offline_shop_name;
	private String shop_logo;
	private String shop_name;
	private String username;
	/**
	 * Leaves all six fields null.
	 */
	public HomeDataOfflineuser() {
		super();
	}
	/**
	 * Takes five values. shop_name is not a parameter, so it stays null until setShop_name is
	 * called, while offline_shop_name is set here.
	 */
	public HomeDataOfflineuser(String address, String detail_address, String offline_shop_name, String shop_logo,
			String username) {
		super();
		this.address = address;
		this.detail_address = detail_address;
		this.offline_shop_name = offline_shop_name;
		this.shop_logo = shop_logo;
		this.username = username;
	}
	public String getAddress() {
		return address;
	}
	public String getDetail_address() {
		return detail_address;
	}
	public String getOffline_shop_name() {
		return offline_shop_name;
	}
	public String getShop_logo() {
		return shop_logo;
	}
	public String getShop_name() {
		return shop_name;
	}
	public String getUsername() {
		return username;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}
	public void setOffline_shop_name(String offline_shop_name) {
		this.offline_shop_name = offline_shop_name;
	}
	public void setShop_logo(String shop_logo) {
		this.shop_logo = shop_logo;
	}
	/**
	 * The only way to fill shop_name, since neither constructor assigns it.
	 */
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
