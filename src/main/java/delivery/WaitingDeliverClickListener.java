/*
 * Opens the deliver dialog for the order at the bound row position, looked up in the adapter's
 * list when the deliver button is clicked.
 */
package delivery;

import android.view.View;

class WaitingDeliverClickListener implements View.OnClickListener {
    final WaitingOrderAdapter adapter;
    private final int position;

    WaitingDeliverClickListener(WaitingOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeliverDialog(adapter.orders.get(position));
    }
}
