// Stand-in for the navigation engine SDK: log helper.
package com.baidu.navisdk.util.common;

import android.util.Log;

public class m_2 {
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
