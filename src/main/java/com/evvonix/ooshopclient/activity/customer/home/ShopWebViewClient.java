package com.evvonix.ooshopclient.activity.customer.home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the shop's own pages in the web view, where the payment bridge is; a link to another
 * site opens in the browser.
 */
class ShopWebViewClient extends WebViewClient {
    final MainEnterActivity activity;

    ShopWebViewClient(MainEnterActivity mainEnterActivity) {
        this.activity = mainEnterActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(MainEnterActivity.SHOP_SITE)) {
            return false;
        }
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
