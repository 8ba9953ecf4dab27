// Stand-in for the navigation engine SDK: destination history, newest first, one entry per place.
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;

public class g_2 {
    private static g_2 instance;
    private final ArrayList<RoutePlanNode> history = new ArrayList<>();

    public static synchronized g_2 a(Context ctx) {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public synchronized void a(RoutePlanNode node) {
        for (int k = history.size() - 1; k >= 0; k--) {
            RoutePlanNode old = history.get(k);
            if (old.mGeoPoint.a() == node.mGeoPoint.a() && old.mGeoPoint.b() == node.mGeoPoint.b()) {
                history.remove(k);
            }
        }
        history.add(0, new RoutePlanNode(node));
    }
}
