/*
 * Forwards a click on the refund row to OrderProductActivity.onClick with the same view, so the
 * activity's own branch for that view decides what happens.
 */
package com.evvonix.ooshopclient.activity.product;

import android.view.View;

/** The refund row of the order: opens the order's refund detail (the activity's own case). */
class OrderToRefundListener implements View.OnClickListener {

    final OrderProductActivity activity;

    OrderToRefundListener(OrderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
