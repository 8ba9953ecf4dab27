/*
 * Handles the start button on the last guide page; it ends the guide exactly as the skip texts do.
 */
package com.evvonix.ooshopclient;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {

    final HomeGuideActivity activity;

    GuideStartClickListener(HomeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
