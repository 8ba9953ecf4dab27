// Stand-in for the navigation engine SDK: navigation preferences over SharedPreferences; a = read with default, b = write.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.SharedPreferences;

public class t_2 {
    private static t_2 instance;
    private final SharedPreferences prefs;

    private t_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("navi_sdk_pref", Context.MODE_PRIVATE);
    }

    public static synchronized t_2 a(Context context) {
        if (instance == null) {
            instance = new t_2(context);
        }
        return instance;
    }

    public boolean a(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public int a(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void b(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void b(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String a(String key, String def) {
        return prefs.getString(key, def);
    }

    public void b(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
