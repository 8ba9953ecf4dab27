// Stand-in for the WeChat SDK's API factory: createWXAPI(Context, appId) creates an API object.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // This stub ignores appId, while the SDK's factory ties the returned API to that app id.
        return new IWXAPI(context);
    }
}
