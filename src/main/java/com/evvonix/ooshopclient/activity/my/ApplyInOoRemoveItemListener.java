/*
 * Deletes one entry from the shared static PublishData.licensePaths list when its remove control
 * is clicked, then tells the license adapter to redraw.
 */
package com.evvonix.ooshopclient.activity.my;

import android.view.View;

import com.evvonix.ooshopclient.product.publish.PublishData;

class ApplyInOoRemoveItemListener implements View.OnClickListener {
    final ApplyInOoActivity.LicenseAdapter adapter;
    private final int position;

    ApplyInOoRemoveItemListener(ApplyInOoActivity.LicenseAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The stored index is used as is; removing 0 from [a, b] leaves [b], so b shifts down to
        // index 0 before the adapter redraws.
        PublishData.licensePaths.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
