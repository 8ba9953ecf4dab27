/*
 * Opens the detail screen, with tag 6, for the waiting order at the bound row position, looked up
 * when the button is clicked.
 */
package delivery;

import android.view.View;

class WaitingDetailClickListener implements View.OnClickListener {
    final WaitingOrderAdapter adapter;
    private final int position;

    WaitingDetailClickListener(WaitingOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderDetail(adapter.orders.get(position));
    }
}
