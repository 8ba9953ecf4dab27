/*
 * Deletes one entry from the shared static PublishData.authorizationPaths list when its remove
 * control is clicked, then tells the authorization adapter to redraw.
 */
package com.evvonix.ooshopclient.activity.my;

import android.view.View;

import com.evvonix.ooshopclient.product.publish.PublishData;

class ApplyInOoRemoveImageListener implements View.OnClickListener {
    final ApplyInOoActivity.AuthorizationAdapter adapter;
    private final int position;

    ApplyInOoRemoveImageListener(ApplyInOoActivity.AuthorizationAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The index is fixed when the listener is built; removing 1 from [a, b, c] leaves [a, c],
        // so c shifts down to index 1 and the refresh redraws against the shorter list.
        PublishData.authorizationPaths.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
