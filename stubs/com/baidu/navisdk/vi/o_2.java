// Stand-in for the navigation engine SDK: the SDK's application context.
package com.baidu.navisdk.vi;

import android.content.Context;

public class o_2 {
    public static Context a() {
        return com.baidu.navisdk.b_2.a();
    }
}
