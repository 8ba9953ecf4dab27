/*
 * Runs the pay call for an order string off the main thread. It then posts the returned string to
 * the activity's handler as message 1, which PayResultHandler parses as a PayResult.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.os.Message;

class AlipayTask implements Runnable {
    private final String orderInfo;
    final MainEnterActivity activity;

    AlipayTask(MainEnterActivity mainEnterActivity, String orderInfo) {
        this.activity = mainEnterActivity;
        this.orderInfo = orderInfo;
    }

    public void run() {
        String result = new com.alipay.sdk.app.b_2(this.activity).a(this.orderInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        this.activity.handler.sendMessage(message);
    }
}
