/*
 * Press handler on the panel's press layout. An action code of 0 starts a flip of frame and
 * overlayImage with the arguments -1, 0 and 90, then registers a fresh PressAnimCallback for that
 * flip. Every event returns true, so the view keeps getting the rest of the gesture.
 */
package app.routeguide2;

import android.view.MotionEvent;
import android.view.View;


class PressAnimTouchListener implements View.OnTouchListener {

    final SimpleGuidePanel owner;

    PressAnimTouchListener(SimpleGuidePanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            FlipAnimator.startFlip(owner.frame, owner.overlayImage, -1, 0.0F, 90.0F);
            FlipAnimator.setListener(new PressAnimCallback(this));

        }
        return true;
    }
}
