/*
 * Opens the detail screen for the delivered order at a fixed row position, reading the order from
 * the adapter's list when clicked rather than when bound.
 */
package delivery;

import android.view.View;

class DeliveredOrderClickListener implements View.OnClickListener {
    final DeliveredOrderAdapter adapter;
    private final int position;

    DeliveredOrderClickListener(DeliveredOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderDetail(adapter.orders.get(position));
    }
}
