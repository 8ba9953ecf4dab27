// Stand-in for the Alipay SDK's pay task (called by the obfuscated name com.alipay.sdk.app.b_2):
// a(orderInfo) returns "resultStatus={..};memo={..};result={..}". There is no Alipay client here:
// an order is answered unpaid (6001); a malformed order 4001; only a test's own call to
// payNextForTest() makes the next answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class b_2 {
    private static boolean paidNext;
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** Tests only: the next order is answered as paid. */
    public static synchronized void payNextForTest() {
        paidNext = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = paidNext;
        paidNext = false;
        return paid;
    }

    public String a(String orderInfo) {
        String tradeNo = field(orderInfo, "out_trade_no");
        String fee = field(orderInfo, "total_fee");
        if (activity == null || tradeNo == null || fee == null) {
            return "resultStatus={4001};memo={order info incomplete};result={}";
        }
        if (takePaid()) {
            return "resultStatus={9000};memo={};result={out_trade_no=\"" + tradeNo + "\"&total_fee=\"" + fee
                    + "\"&success=\"true\"}";
        }
        return "resultStatus={6001};memo={not paid: no Alipay client};result={}";
    }

    private static String field(String orderInfo, String key) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(key + "=")) {
                String v = pair.substring(key.length() + 1).replace("\"", "");
                return v.length() > 0 ? v : null;
            }
        }
        return null;
    }
}
