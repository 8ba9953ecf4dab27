/*
 * Runs on every dismissal of RouteGuidePopup and calls the popup's listener.onNavExitHook,
 * skipping the call when no listener was given.
 */
package app.routeguide2;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {

    final RouteGuidePopup owner;

    DismissListener(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (this.owner.listener != null)
            this.owner.listener.onNavExitHook();
    }
}
