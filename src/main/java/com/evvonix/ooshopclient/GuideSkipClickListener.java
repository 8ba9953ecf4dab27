/*
 * Handles the skip text on the last guide page, ending the guide through
 * HomeGuideActivity.finishGuide like the others.
 */
package com.evvonix.ooshopclient;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {

    final HomeGuideActivity activity;

    GuideSkipClickListener(HomeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }
}
