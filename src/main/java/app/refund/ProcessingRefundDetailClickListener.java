/*
 * Opens TakeOrderDetailActivity for a tapped row of ProcessingRefundAdapter, passing the row's
 * order as the data extra and 4 as fromTag, where the other refund list passes 3. The order is
 * fetched by index at tap time.
 */
package app.refund;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;

class ProcessingRefundDetailClickListener implements View.OnClickListener {
    final ProcessingRefundAdapter adapter;
    private final int position;

    ProcessingRefundDetailClickListener(ProcessingRefundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, TakeOrderDetailActivity.class);
        intent.putExtra("data", adapter.orders.get(position));
        intent.putExtra("fromTag", 4);
        adapter.activity.startActivity(intent);
    }
}
