/*
 * Opens TakeOrderDetailActivity for one row of AlreadyRefundAdapter, passing that row's order as
 * the data extra and 3 as fromTag. The order is read from the adapter's list by the stored index
 * at tap time.
 */
package app.refund;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;

class AlreadyRefundDetailClickListener implements View.OnClickListener {
    final AlreadyRefundAdapter adapter;
    private final int position;

    AlreadyRefundDetailClickListener(AlreadyRefundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, TakeOrderDetailActivity.class);
        intent.putExtra("data", adapter.orders.get(position));
        intent.putExtra("fromTag", 3);
        adapter.activity.startActivity(intent);
    }
}
