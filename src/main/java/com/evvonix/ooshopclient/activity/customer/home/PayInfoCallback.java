/*
 * Handles the server's reply to a payment request. The pay type fixed at construction decides how
 * the JSON body is parsed: "1" becomes WXData for startWxPay and "2" becomes ZFBData for
 * startAlipay. An empty body and a failed request both end in the same failure toast.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.activity.customer.home.bean.WXData;
import com.evvonix.ooshopclient.activity.customer.home.bean.ZFBData;

class PayInfoCallback extends RequestCallBack<String> {
    private final String payType;
    final MainEnterActivity activity;

    PayInfoCallback(MainEnterActivity mainEnterActivity, String payType) {
        this.activity = mainEnterActivity;
        this.payType = payType;
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A payType other than "1" or "2" falls through both branches, so a successful reply is
        // then ignored with no toast at all.
        if (this.payType.equals("1")) {
            if (!TextUtils.isEmpty(responseInfo.result)) {
                // Gson fills fields by name, so the body must carry a "data" object whose keys
                // match WXDataDetail's field names.
                WXData wxData = new Gson()
                        .fromJson(responseInfo.result, WXData.class);
                this.activity.startWxPay(wxData);
            } else {
                Toast.makeText(this.activity, "支付失败!", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (this.payType.equals("2")) {
            if (!TextUtils.isEmpty(responseInfo.result)) {
                ZFBData zfbData = new Gson()
                        .fromJson(responseInfo.result, ZFBData.class);
                this.activity.startAlipay(zfbData);
            } else {
                Toast.makeText(this.activity, "支付失败!", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    public void onFailure(HttpException error, String msg) {
        Toast.makeText(this.activity, "支付失败!", Toast.LENGTH_SHORT)
                .show();
    }
}
