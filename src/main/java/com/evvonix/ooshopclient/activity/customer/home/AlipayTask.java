package com.evvonix.ooshopclient.activity.customer.home;

import android.os.Message;

class AlipayTask implements Runnable {
    private final String orderInfo;
    final MainEnterActivity activity;

    AlipayTask(MainEnterActivity mainEnterActivity, String paramString) {
        this.activity = mainEnterActivity;
        this.orderInfo = paramString;
    }

    public void run() {
        String str = new com.alipay.sdk.app.b_2(this.activity).a(this.orderInfo);
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = str;
        this.activity.handler.sendMessage(localMessage);
    }
}
