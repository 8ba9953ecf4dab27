/*
 * Click handler for a pay record row's order button: at click time it reads the record at its
 * stored position in the adapter's list and opens one of two screens. A record with no order id
 * opens the order edit screen with the whole record as a Serializable extra, and a record with an
 * id opens the order detail screen with only that id.
 */
package app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecordDataItems;
import com.evvonix.ooshopclient.cashier.CashierOrderDetailActivity;
import com.evvonix.ooshopclient.cashier.CashierOrderEditActivity;

import java.io.Serializable;

class OrderButtonClickListener implements android.view.View.OnClickListener {
    final PayRecordAdapter adapter;
    private final int position;

    /**
     * The second argument is stored as the row position used to index adapter.items.
     */
    OrderButtonClickListener(PayRecordAdapter payRecordAdapter, int type) {
        this.adapter = payRecordAdapter;
        this.position = type;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(adapter.items.get(position).getOrderid())) {
            // 跳到 生成订单界面
            Intent intent = new Intent(adapter.activity,
                    CashierOrderEditActivity.class);
            // The cast needs the record type to implement Serializable, otherwise it throws
            // ClassCastException when clicked.
            intent.putExtra("VcmAppReceivablesRecordDataItem",
                    (Serializable) adapter.items.get(position));
            adapter.activity.startActivity(intent);
        } else {
            // 跳到 订单详情界面
            Intent intent = new Intent(adapter.activity,
                    CashierOrderDetailActivity.class);
            intent.putExtra("orderid", adapter.items.get(position).getOrderid());
            adapter.activity.startActivity(intent);
        }
    }
}
