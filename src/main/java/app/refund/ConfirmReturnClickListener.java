/*
 * Click handler for a row's right-hand button: it looks up the order at its stored position and
 * passes that order's id to the adapter's confirmReturn request.
 */
package app.refund;

import android.view.View;

class ConfirmReturnClickListener implements View.OnClickListener {

    private final int position;

    final WaitingRefundAdapter adapter;

    ConfirmReturnClickListener(WaitingRefundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String orderId = adapter.orders.get(position)
                .getOrderId();
        adapter.confirmReturn(orderId);
    }
}
