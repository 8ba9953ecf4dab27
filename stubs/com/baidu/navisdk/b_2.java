// Stand-in for the navigation engine SDK: holder of the SDK's application context. The SDK's NaviProvider
// hands it in when the app starts; the network state in r_2 is read then too.
package com.baidu.navisdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.navisdk.util.common.r_2;

public class b_2 {
    private static Context context;

    public static Context a() {
        return context;
    }

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        r_2.m = info != null && info.isConnected() ? 1 : 0;
    }
}
