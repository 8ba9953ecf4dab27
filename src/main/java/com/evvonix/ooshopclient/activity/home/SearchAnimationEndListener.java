/*
 * Animation listener that runs when the search slide finishes. It pins the search container with a
 * zero-offset translation, collapses the title area, then shows the floating view.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SearchAnimationEndListener implements Animation.AnimationListener
{

    final SearchActivity activity;

    SearchAnimationEndListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
        activity.searchContainer.setAnimation(translateAnimation);
        activity.titleHeightView.setVisibility(View.GONE);
        // A top padding of minus the height from getViewHeight pulls the view's content fully out
        // of sight; for example, a 48-pixel title gets top padding -48.
        activity.titleHeightView.setPadding(0, -activity.getViewHeight(activity.titleHeightView), 0, 0);
        activity.floatView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

}
