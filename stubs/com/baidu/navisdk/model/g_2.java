// Stand-in for the navigation engine SDK: destination history. Nothing reads it (the app keeps its
// route nodes through NaviProvider), so a(node) keeps nothing.
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class g_2 {
    private static g_2 instance;

    public static synchronized g_2 a(Context ctx) {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public void a(RoutePlanNode node) {
    }
}
