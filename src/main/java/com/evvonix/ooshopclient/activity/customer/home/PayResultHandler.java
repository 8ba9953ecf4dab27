/*
 * Receives messages on the activity's thread. Message 1 carries the raw string posted by
 * AlipayTask, which is wrapped in PayResult and mapped to a toast plus a call into the page's
 * JavaScript payresult function. Message 2 shows its obj in a check-result toast.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvonix.ooshopclient.activity.customer.home.bean.PayResult;

class PayResultHandler extends Handler {
    final MainEnterActivity activity;

    PayResultHandler(MainEnterActivity mainEnterActivity) {
        this.activity = mainEnterActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                PayResult payResult = new PayResult((String) message.obj);
                payResult.getResult();
                String payResultCode = payResult.getResultStatus();
                // Status "9000" is the only one that reports success to the page, through
                // payresult(true).
                if (TextUtils.equals(payResultCode, "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT)
                            .show();
                    this.activity.webView
                            .loadUrl("javascript:payresult(true)");
                } else {
                    // "8000" shows a confirmation-pending toast and makes no JavaScript call, so
                    // the page gets no outcome for it. Every other status shows the failure toast
                    // and reports payresult(false).
                    if (TextUtils.equals(payResultCode, "8000")) {
                        Toast.makeText(
                                this.activity,
                                "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this.activity,
                                "支付失败", Toast.LENGTH_SHORT).show();
                        this.activity.webView
                                .loadUrl("javascript:payresult(false)");
                    }
                }
                break;
            // Messages whose what is neither 1 nor 2 are dropped without effect.
            case 2:
                Toast.makeText(this.activity, "检查结果为：" + message.obj,
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
