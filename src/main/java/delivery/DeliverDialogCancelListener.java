/*
 * Closes the deliver dialog when its cancel button is clicked; the null and isShowing checks make
 * a second click, or a window already closed by a successful delivery, do nothing.
 */
package delivery;

import android.view.View;
import android.widget.PopupWindow;

class DeliverDialogCancelListener implements View.OnClickListener {
    final WaitingOrderAdapter adapter;
    private final PopupWindow dialogWindow;

    DeliverDialogCancelListener(WaitingOrderAdapter adapter, PopupWindow dialogWindow) {
        this.adapter = adapter;
        this.dialogWindow = dialogWindow;
    }

    @Override
    public void onClick(View v) {
        if (dialogWindow != null && dialogWindow.isShowing()) {
            dialogWindow.dismiss();
        }
    }
}
