/*
 * Every method ends in showToast, which makes and shows a short Toast; showError differs only in
 * taking an Activity.
 */
package com.evvonix.ooshopclient.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The four names are the one call the screens use: message first, context second.
 */
public class ToastUtils {

	public static void showToast(String msg, Context context) {
		// Toast.makeText needs a thread with a Looper, so these are called from the main thread.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(String msg, Context context) {
		showToast(msg, context);
	}

	public static void showError(String msg, Activity activity) {
		showToast(msg, activity);
	}

	public static void showMessage(String msg, Context context) {
		showToast(msg, context);
	}
}
