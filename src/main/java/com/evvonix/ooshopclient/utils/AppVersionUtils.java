/*
 * Looks up this app's own PackageInfo on every call, with flags 0 so no extra sections are loaded,
 * and returns its versionName or versionCode. If the package manager cannot find the package, the
 * stack trace is printed and "" or 0 is returned.
 */
package com.evvonix.ooshopclient.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version name and code of the installed app, from the package manager.
 */
public class AppVersionUtils {

	private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
		// getPackageName ties the lookup to the running app.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	public static String getVersionName(Context context) {
		try {
			return packageInfo(context).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return packageInfo(context).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
