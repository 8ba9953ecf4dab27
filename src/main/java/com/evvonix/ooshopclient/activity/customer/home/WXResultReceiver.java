/*
 * Turns the WeChat pay broadcast into a call of the page's payresult function.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the WeChat pay result that WXPayEntryActivity broadcasts and hands it to the shop page.
 */
class WXResultReceiver extends BroadcastReceiver {
    /**
     * The sending side must use this exact action string, or the filter registered with it never
     * matches.
     */
    static final String ACTION = "com.evvonix.ooyanjingweb.receiver.WXResultBroadCast";
    final MainEnterActivity activity;

    WXResultReceiver(MainEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the extra "0" counts as paid: "0" becomes payresult(true), while any other value or
        // a missing extra becomes payresult(false).
        boolean paid = "0".equals(intent.getStringExtra("wxPayResult"));
        activity.webView.loadUrl("javascript:payresult(" + paid + ")");
    }
}
