// Stand-in for the WeChat SDK's API factory (obfuscated name eu.c_2): a(Context, appId) creates an API object.
package eu;

import android.content.Context;

public class c_2 {
    public static a_2 a(Context context, String appId) {
        return new a_2(context);
    }
}
