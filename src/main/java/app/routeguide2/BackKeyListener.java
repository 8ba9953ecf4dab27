/*
 * Swallows the hardware back key wherever this listener is attached: any key event with
 * KEYCODE_BACK is reported as consumed, and any other key is left to the view's own handling.
 */
package app.routeguide2;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.navisdk.util.common.m_2;

/**
 * Handles hardware back key during route guide.
 */
class BackKeyListener implements View.OnKeyListener {

    final RouteGuidePopup owner;

    BackKeyListener(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Runs for every key event and every action, before the key code is checked.
        m_2.a("RouteGuide", "返回了");
        boolean consumed = false;
        // The event's action is not checked, so the down and up events of the back key both return
        // true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                consumed = true;
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }
}
