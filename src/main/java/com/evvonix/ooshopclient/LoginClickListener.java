/*
 * Handles the splash screen's shop button: opens LoginNew1Activity, then finishes the splash,
 * which also cancels its timed hand-over to the main screen.
 */
package com.evvonix.ooshopclient;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;

class LoginClickListener implements View.OnClickListener {

    final SplashActivity activity;

    LoginClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginNew1Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
