// Stand-in for the navigation engine SDK: log helper.
package com.baidu.navisdk.util.common;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
