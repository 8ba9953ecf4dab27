/*
 * Listener for the animation that SimpleGuidePanel.showAlert loads. When it ends, roadNameText is
 * set GONE before slideOutPanel runs, and the order matters because slideOutPanel attaches its
 * slide animation only while roadNameText is not shown.
 */
package app.routeguide2;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final SimpleGuidePanel owner;

    HideAnimationListener(SimpleGuidePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.roadNameText.setVisibility(View.GONE);
        this.owner.slideOutPanel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
