/*
 * Implements an animation listener whose three callbacks do nothing, so attaching it to an
 * animation has no effect; the constructor ignores the activity it gets.
 */
package com.evvonix.ooshopclient;

import android.view.animation.Animation;

/**
 * Listener of the splash slide animation; the hand-over itself is done by SplashHandler.
 */
class PrefUtils implements Animation.AnimationListener {

    PrefUtils(SplashActivity activity) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
