/*
 * Detail-button click for a waiting card: reads the order at the captured position from
 * TakeWaitingAdapter's orders and passes it to openDetail.
 */
package app.takeorder;

import android.view.View;

class WaitingDetailClickListener implements View.OnClickListener {
    private final int position;
    final TakeWaitingAdapter adapter;

    WaitingDetailClickListener(TakeWaitingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(adapter.orders.get(position));
    }
}
