/*
 * Handles a detail-button click by reading the order at the captured position from
 * TakeAlreadyAdapter's orders and passing it to openDetail.
 */
package app.takeorder;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    private final int position;
    final TakeAlreadyAdapter adapter;

    OrderDetailClickListener(TakeAlreadyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(adapter.orders.get(position));
    }
}
