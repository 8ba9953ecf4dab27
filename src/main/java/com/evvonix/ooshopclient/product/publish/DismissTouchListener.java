/*
 * Touch interceptor for ImageDirPopupWindow that dismisses the popup on a touch outside it and
 * consumes that touch; every other touch returns false and is handled normally.
 */
package com.evvonix.ooshopclient.product.publish;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final ImageDirPopupWindow popup;

    DismissTouchListener(ImageDirPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
