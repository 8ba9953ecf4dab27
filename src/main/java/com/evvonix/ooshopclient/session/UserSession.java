/*
 * Plain static fields with no locking and no persistence: any class reads and writes them
 * directly, and every value goes back to null, false or 0 when the process ends.
 */
package com.evvonix.ooshopclient.session;

/**
 * Values of the logged-in shop user, held for the whole process. The login fills most of them;
 * logout clears token, userName and shopDetail. A field that nothing set is null (false).
 */
public class UserSession {
	public static String token;
	public static String userId;
	public static String userName;
	public static String password;
	public static String phone;
	public static String shopId;
	public static String shopName;
	public static String shopDetail;
	public static String shopAddress;
	public static String offlineShopId;
	public static String offlineShopLogo;
	public static String headImageId;
	public static String operatorName;
	public static String tokenId;
	public static String cookie;
	public static boolean loggedOut;
	public static long locationRefreshTime; // last location refresh on the workspace

	// version check
	public static boolean hasNewVersion;
	public static boolean showUpdateDialog;
	public static String updateContent;
	public static String downloadUrl;
}
