/*
 * Touch interceptor set on RouteGuidePopup; returning true reports every touch event as handled,
 * so none goes on to the popup content.
 */
package app.routeguide2;

import android.view.MotionEvent;
import android.view.View;

class TouchInterceptor implements View.OnTouchListener {

    final RouteGuidePopup owner;

    TouchInterceptor(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        return true;
    }
}
