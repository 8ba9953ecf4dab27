// Stand-in for the navigation engine SDK: network state; m is 0 without a connection (set when the SDK gets its context);
// e(Context) asks the system whether a network is connected now.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class r_2 {
    public static int m = 0;

    public static boolean e(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
