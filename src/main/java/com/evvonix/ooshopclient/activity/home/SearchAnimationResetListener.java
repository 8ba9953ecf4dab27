/*
 * Animation listener that, once the search container's animation ends, gives it a zero-offset
 * TranslateAnimation so the container stays at its layout position. Unlike
 * SearchAnimationEndListener, it leaves the title and floating views alone.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SearchAnimationResetListener implements Animation.AnimationListener
{

    final SearchActivity activity;

    SearchAnimationResetListener(SearchActivity activity)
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
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

}
