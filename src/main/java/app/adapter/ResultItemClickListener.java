/*
 * Click handler for one HotDeliveryAdapter row, bound to a fixed position when it is created; the
 * adapter's lists are read at click time, not at bind time.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

/**
 * A courier of the full list was chosen: the picker returns its name (result 1001), or its name
 * and code when it is one of the hot couriers (result 1002), and closes.
 */
class ResultItemClickListener implements View.OnClickListener {
    final HotDeliveryAdapter adapter;
    private final int position;

    ResultItemClickListener(HotDeliveryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String name = adapter.items.get(position);
        // The first match wins, and the code is read at the same index, so the adapter's names and
        // codes lists must stay in step.
        int hot = adapter.names.indexOf(name);
        Intent intent = new Intent();
        intent.putExtra("result", name);
        if (hot >= 0) {
            intent.putExtra("resultCode", adapter.codes.get(hot));
        }
        adapter.activity.setResult(hot >= 0 ? 1002 : 1001, intent);
        adapter.activity.finish();
    }
}
