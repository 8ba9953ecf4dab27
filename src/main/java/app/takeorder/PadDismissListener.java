/*
 * Runs whenever the keypad popup closes, by any route, and empties the shared codeBuffer so the
 * next popup starts with no digits.
 */
package app.takeorder;

import android.widget.PopupWindow;

class PadDismissListener implements PopupWindow.OnDismissListener {
    final TakeWaitingAdapter adapter;

    PadDismissListener(TakeWaitingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        if (adapter.codeBuffer == null) {
            return;
        }
        adapter.codeBuffer.delete(0, adapter.codeBuffer.length());
    }
}
