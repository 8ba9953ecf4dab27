/*
 * Touch listener that SimpleGuidePanel attaches to its panel view; returning true for every event
 * consumes all touches on it.
 */
package app.routeguide2;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final SimpleGuidePanel owner;

    ConsumeTouchListener(SimpleGuidePanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
