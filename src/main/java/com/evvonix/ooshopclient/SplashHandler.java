/*
 * Performs the splash hand-over when it receives message 1000: hides the selection buttons, opens
 * MainEnterActivity and finishes the splash. Any other message is ignored.
 */
package com.evvonix.ooshopclient;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvonix.ooshopclient.activity.customer.home.MainEnterActivity;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // selectLayout is found in initViews, which runs before the runnable that sends
                // this message is posted.
                activity.selectLayout.setVisibility(View.GONE);
                Intent intent1 = new Intent();
                intent1.setClass(activity, MainEnterActivity.class);
                activity.startActivity(intent1);
                activity.finish();
                break;
        }
    }
}
