/*
 * Handles the confirm-receipt button: on tap it reads the order id at its stored row index from
 * the adapter's list and passes it to confirmReceipt.
 */
package app.refund;

import android.view.View;

class ProcessingRefundConfirmClickListener implements View.OnClickListener {
    private final int position;
    final ProcessingRefundAdapter adapter;

    ProcessingRefundConfirmClickListener(ProcessingRefundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String orderId = adapter.orders.get(position).getOrderId();
        adapter.confirmReceipt(orderId);
    }
}
