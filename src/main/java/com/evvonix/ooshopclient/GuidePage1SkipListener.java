/*
 * Handles the skip text on the first guide page by ending the guide through
 * HomeGuideActivity.finishGuide.
 */
package com.evvonix.ooshopclient;

import android.view.View;

class GuidePage1SkipListener implements View.OnClickListener {

    final HomeGuideActivity activity;

    GuidePage1SkipListener(HomeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
