/*
 * Uses one precompiled pattern; isValidPhone only delegates to isMobileNumber.
 */
package com.evvonix.ooshopclient.utils;

import java.util.regex.Pattern;

/**
 * Mobile number check: 11 digits, starting with 1 and a second digit from 3 to 9.
 */
public class PhoneUtils {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isMobileNumber(String phone) {
		// Null gives false. matches() must cover the whole string, so spaces, dashes, a prefix or
		// a second digit of 2 all fail.
		return phone != null && MOBILE.matcher(phone).matches();
	}

	public static boolean isValidPhone(String phone) {
		return isMobileNumber(phone);
	}
}
