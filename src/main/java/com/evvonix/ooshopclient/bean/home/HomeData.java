/*
 * Groups a HomeDataOfflineorder, a HomeDataOfflineuser and a userid string as the payload that
 * HomeDatas carries.
 */
package com.evvonix.ooshopclient.bean.home;

public class HomeData {
	private HomeDataOfflineorder offlineorder;
	private HomeDataOfflineuser offlineuser;
	/**
	 * userid here is a separate field from HomeDatas.userId; nothing copies or compares the two.
	 */
	private String userid;
	
	/**
	 * Leaves both nested objects null, so callers must check before reading their fields.
	 */
	public HomeData() {
		super();
	}

	public HomeData(HomeDataOfflineorder offlineorder, HomeDataOfflineuser offlineuser, String userid) {
		super();
		this.offlineorder = offlineorder;
		this.offlineuser = offlineuser;
		this.userid = userid;
	}

	public HomeDataOfflineorder getOfflineorder() {
		return offlineorder;
	}

	public HomeDataOfflineuser getOfflineuser() {
		return offlineuser;
	}

	public String getUserid() {
		return userid;
	}

	public void setOfflineorder(HomeDataOfflineorder offlineorder) {
		this.offlineorder = offlineorder;
	}

	public void setOfflineuser(HomeDataOfflineuser offlineuser) {
		this.offlineuser = offlineuser;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	 
	
}
