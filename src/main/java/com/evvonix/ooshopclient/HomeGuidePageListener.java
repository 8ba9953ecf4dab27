/*
 * Keeps the guide's indicator dot in step with the selected page. When the last page is selected,
 * it shows the start button and plays its entry animation; scroll callbacks are ignored.
 */
package com.evvonix.ooshopclient;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HomeGuidePageListener implements ViewPager.OnPageChangeListener {

    final HomeGuideActivity activity;

    HomeGuidePageListener(HomeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.pointWidget.setPoint(arg0);
        // With four pages the last index is 3. Reaching it again after swiping back replays the
        // animation.
        if (arg0 == activity.pageViews.size() - 1) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.show_start);
            activity.startButton.setVisibility(View.VISIBLE);
            activity.startButton.startAnimation(animation);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
