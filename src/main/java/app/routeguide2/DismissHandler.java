/*
 * Handles message 1, which RouteGuidePopup.show posts with a 2000 ms delay. It dismisses the popup
 * unless the Activity context is null or finishing, or the popup is no longer showing; other
 * message codes do nothing.
 */
package app.routeguide2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {

    final RouteGuidePopup owner;

    DismissHandler(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if ((this.owner.context == null)
                        || ((Activity) this.owner.context).isFinishing())
                    return;
                if (!this.owner.isShowing())
                    return;
                this.owner.dismiss();
                break;
        }
    }
}
