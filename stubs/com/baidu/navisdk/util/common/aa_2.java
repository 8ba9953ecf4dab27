// Stand-in for the navigation engine SDK: string checks: a = has text, b = null or empty.
package com.baidu.navisdk.util.common;

import android.text.TextUtils;

public class aa_2 {
    public static boolean a(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean b(String s) {
        return TextUtils.isEmpty(s);
    }
}
