/*
 * Converts dp to px by the display density and reads the screen size from an Activity's default
 * display; dp2px and dipToPx only delegate to dip2px.
 */
package com.evvonix.ooshopclient.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to px conversion and screen size. dip2px, dp2px and dipToPx are the same conversion.
 */
public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 is 4.5 + 0.5 = 5 px, where plain truncation would give 4.
		return (int) (dp * scale + 0.5f);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int getScreenWidth(Activity activity) {
		// A new DisplayMetrics is filled on each call, so the size reflects the display at call
		// time, for example after a rotation.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
}
