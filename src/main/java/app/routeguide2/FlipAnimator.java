/*
 * Runs a 300 ms scale on the frame's width only, from the cosine of fromDegrees to the cosine of
 * toDegrees, so the frame narrows like a card turning on its edge. When the scale ends the frame
 * is made invisible, the image visible, and the single static listener is told. The listener is
 * shared by all flips, so setListener replaces whichever listener was set before.
 */
package app.routeguide2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Turns a frame away (scaling its width to nothing over a turn of fromDegrees to toDegrees) and
 * shows the image behind it; the listener hears when the turn has ended.
 */
class FlipAnimator {
    /**
     * Static, so it outlives the views it was set for until replaced; startFlip calls only
     * onFlipEnd.
     */
    private static FlipListener listener;

    interface FlipListener {
        void onFlipEnd();

        void onFlipBack();
    }

    static void setListener(FlipListener flipListener) {
        listener = flipListener;
    }

    /** direction -1 turns to the left, 1 to the right. */
    static void startFlip(final FrameLayout frame, final ImageView image, int direction,
            float fromDegrees, float toDegrees) {
        // Example: 0 to 90 degrees scales from 1 down to about 0, collapsing the width; 0 to 60
        // stops at half width.
        float from = (float) Math.cos(Math.toRadians(fromDegrees));
        float to = (float) Math.cos(Math.toRadians(toDegrees));
        ScaleAnimation turn = new ScaleAnimation(from, to, 1f, 1f,
                Animation.RELATIVE_TO_SELF, direction < 0 ? 0f : 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(300);
        turn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fill-after the frame would spring back to full width once the scale
                // ends, so it is hidden here.
                frame.setVisibility(View.INVISIBLE);
                image.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onFlipEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        frame.startAnimation(turn);
    }
}
