// Stand-in for the navigation engine SDK: usage statistics; events are written to the log only.
// b starts a timed event and c ends it, logging the time in between.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class d_2 {
    public static void a(Context ctx, String eventId, String label) {
        Log.i("NaviStat", eventId + " " + label);
    }

    public static void a(Context ctx, String eventId, String label, int value) {
        Log.i("NaviStat", eventId + " " + label + " " + value);
    }

    private static final HashMap<String, Long> started = new HashMap<>();

    public static synchronized void b(Context ctx, String eventId, String label) {
        started.put(eventId, System.currentTimeMillis());
        Log.i("NaviStat", eventId + " " + label + " start");
    }

    public static synchronized void c(Context ctx, String eventId, String label) {
        Long start = started.remove(eventId);
        Log.i("NaviStat", eventId + " " + label + " end"
                + (start == null ? "" : " " + (System.currentTimeMillis() - start) + " ms"));
    }
}
