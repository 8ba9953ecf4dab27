/*
 * Animation listener that makes the owner's roadNameText visible only when the animation ends;
 * start and repeat do nothing.
 */
package app.routeguide2;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the slide-in of the road name with the road name shown.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    /**
     * Held strongly for as long as the animation keeps this listener.
     */
    final SimpleGuidePanel owner;

    ShowAnimationListener(SimpleGuidePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.roadNameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
