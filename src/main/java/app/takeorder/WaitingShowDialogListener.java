/*
 * Opens the pickup-code keypad for the order at the captured position by passing it to
 * TakeWaitingAdapter.showCodeDialog, which binds it to the submit key.
 */
package app.takeorder;

import android.view.View;

class WaitingShowDialogListener implements View.OnClickListener {
    private final int position;
    final TakeWaitingAdapter adapter;

    WaitingShowDialogListener(TakeWaitingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showCodeDialog(adapter.orders.get(position));
    }
}
