// Stand-in for the WeChat SDK's API object. There is no WeChat client here: a pay request is always
// answered unpaid (errCode -1) through the app's wxapi.WXPayEntryActivity, as the client would answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashSet;
import java.util.Set;

public class IWXAPI {
    private static final String EXTRA_TYPE = "standin_wx_type";
    private static final String EXTRA_ERR = "standin_wx_err";
    private static final Set<String> registered = new HashSet<String>();

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** Remembers the app id. */
    public boolean registerApp(String appId) {
        if (appId == null) {
            return false;
        }
        synchronized (registered) {
            registered.add(appId);
        }
        return true;
    }

    /** A pay request goes to the app's WXPayEntryActivity with the answer. */
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs()) {
            return false;
        }
        synchronized (registered) {
            if (!registered.contains(((PayReq) req).appId)) {
                return false;
            }
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_TYPE, req.getType());
        intent.putExtra(EXTRA_ERR, -1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Hands an answer carried by the intent to the handler. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR, -1)));
        return true;
    }
}
