/*
 * Opens the order detail screen for one row, passing that row's order under the "data" extra and
 * the number 5 under "fromTag".
 */
package app.refund;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;

/**
 * 详情点击监听
 * 
 */
class DetailClickListener implements View.OnClickListener {

    private final int position;

    final WaitingRefundAdapter adapter;

    DetailClickListener(WaitingRefundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                TakeOrderDetailActivity.class);
        // The order is read at click time, from the adapter's current list.
        intent.putExtra("data", adapter.orders.get(position));
        intent.putExtra("fromTag", 5);
        adapter.activity.startActivity(intent);
    }
}
