/*
 * Handles the deny button: on tap it looks up the order id at its stored row index and passes it
 * to the adapter's denyRefund.
 */
package app.refund;

import android.view.View;

class ProcessingRefundDenyClickListener implements View.OnClickListener {
    final ProcessingRefundAdapter adapter;
    private final int position;

    ProcessingRefundDenyClickListener(ProcessingRefundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String orderId = adapter.orders.get(position).getOrderId();
        adapter.denyRefund(orderId);
    }
}
