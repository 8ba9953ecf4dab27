/*
 * Hides the activity's loading layout once the protocol page has finished loading in the WebView.
 */
package com.evvonix.ooshopclient.activity.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OoProtocolWebViewClient extends WebViewClient {
    final OoProtocolActivity activity;

    OoProtocolWebViewClient(OoProtocolActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 8 is View.GONE, so the layout also gives up its space in the layout.
        this.activity.dialogLayout.setVisibility(8);
    }
}
