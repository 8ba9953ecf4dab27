// Stand-in for the WeChat SDK's API object (obfuscated name eu.a_2). There is no WeChat client here:
// a pay request is always answered unpaid (errCode -1) through the app's wxapi.WXPayEntryActivity,
// as the client would answer.
package eu;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final String EXTRA_TYPE = "standin_wx_type";
    private static final String EXTRA_ERR = "standin_wx_err";
    private static final Set<String> registered = new HashSet<String>();

    private final Context context;

    a_2(Context context) {
        this.context = context;
    }

    /** registerApp: remembers the app id. */
    public boolean a(String appId) {
        if (appId == null) {
            return false;
        }
        synchronized (registered) {
            registered.add(appId);
        }
        return true;
    }

    /** sendReq: a pay request goes to the app's WXPayEntryActivity with the answer. */
    public boolean a(er.a_2 req) {
        if (!(req instanceof er.c_2) || !((er.c_2) req).complete()) {
            return false;
        }
        synchronized (registered) {
            if (!registered.contains(((er.c_2) req).appId)) {
                return false;
            }
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_TYPE, req.a());
        intent.putExtra(EXTRA_ERR, -1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** handleIntent: hands an answer carried by the intent to the handler. */
    public boolean a(Intent intent, b_2 handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        handler.a(new er.b_2(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR, -1)));
        return true;
    }
}
