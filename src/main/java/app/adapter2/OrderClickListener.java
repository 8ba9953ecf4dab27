/*
 * Opens TakeOrderDetailActivity for one order of an OrderListAdapter. It passes the order under
 * the extra data and the number 8 under fromTag.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;

class OrderClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final int position;

	OrderClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The order is read from the adapter's list when the click happens, not when the listener
		// is made, so the position must still be valid at that point.
		Intent intent = new Intent(adapter.activity, TakeOrderDetailActivity.class);
		intent.putExtra("data", (Data) adapter.orders.get(position));
		intent.putExtra("fromTag", 8);
		adapter.activity.startActivity(intent);
	}
}
