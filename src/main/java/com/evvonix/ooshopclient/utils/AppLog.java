/*
 * Sends log output under one shared tag, prefixing each message with the caller's class tag and
 * ">>", as in "Main>>started", but only while the DEBUG switch is on.
 */
package com.evvonix.ooshopclient.utils;

import android.util.Log;

public class AppLog {

	private static final String TAG = "ooshopclient";
	/**
	 * Compile-time switch: while it is false every method here returns without logging, so set it
	 * to true to see any output.
	 */
	private static final boolean DEBUG = false;

	public static void verbose(String classTag, String message) {
		if (DEBUG) {
			Log.v(TAG, classTag + ">>" + message);
		}
	}

	public static void debug(String classTag, String message) {
		if (DEBUG) {
			Log.d(TAG, classTag + ">>" + message);
		}
	}

	public static void info(String classTag, String message) {
		if (DEBUG) {
			Log.i(TAG, classTag + ">>" + message);
		}
	}

	public static void warn(String classTag, String message) {
		if (DEBUG) {
			Log.w(TAG, classTag + ">>" + message);
		}
	}

}
