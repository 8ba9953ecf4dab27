/*
 * Handles the splash screen's buy button: opens MainEnterActivity, then finishes the splash.
 * SplashActivity's finish override also cancels the timed automatic hand-over.
 */
package com.evvonix.ooshopclient;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.activity.customer.home.MainEnterActivity;

class EnterMainClickListener implements View.OnClickListener {

    final SplashActivity activity;

    EnterMainClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent1 = new Intent();
        intent1.setClass(activity, MainEnterActivity.class);
        activity.startActivity(intent1);
        activity.finish();
    }
}
