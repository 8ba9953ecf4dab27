/*
 * Thin wrappers over private SharedPreferences files: each call opens the named file, then either
 * reads one key with a fixed default or writes one key and commits it before returning.
 */
package com.evvonix.ooshopclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPrefsUtil {
		
	public static String getString2(Context context, String filename, String key) {
		SharedPreferences pref = context.getSharedPreferences(filename, Context.MODE_PRIVATE); 
		// A missing key returns "", the same value clearString writes, so a cleared key and an
		// absent key look the same.
		return pref.getString(key, "");
	}
	
	public static void putString(Context context, String filename, String key, String value) {
		Editor editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit() writes synchronously, and its boolean result is ignored here.
		editor.commit();
	}
	
	static public void putBoolean(Context context, String filename, String key, boolean value){
        SharedPreferences.Editor editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

	static public boolean getBoolean2(Context context, String filename, String key){
        SharedPreferences pref = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

	/**
	 * Defaults to true only when the key is absent; after clearBoolean writes false, this returns
	 * false.
	 */
	public static boolean getBooleanOrTrue(Context context, String filename, String key){
        SharedPreferences pref = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return pref.getBoolean(key, true);
    }
	  
	public static void clearString(Context context, String filename, String key) {
		Editor editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
		// Writes an empty string instead of removing the key.
		editor.putString(key, "");
		editor.commit();
	}

	static public void clearBoolean(Context context, String filename, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, false);
	    editor.commit();
	}
}
