/*
 * Handles taps on ApplyInOoActivity's license grid, opening ImageLoaderActivity with foradapter
 * set to 3 in its bundle.
 */
package com.evvonix.ooshopclient.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvonix.ooshopclient.product.ImageLoaderActivity;
import com.evvonix.ooshopclient.product.publish.PublishData;

class LicenseItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyInOoActivity activity;

    LicenseItemClickListener(ApplyInOoActivity activity) {
        this.activity = activity;
    }

    /**
     * Taps on image cells do nothing. With nine licenses the grid has only positions 0 to 8, none
     * equals the size, so no picker opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the last cell is the "add image" button
        if (position == PublishData.licensePaths.size()) {
            Bundle bundle = new Bundle();
            bundle.putInt("foradapter", 3);
            this.activity.launchWithBundle(ImageLoaderActivity.class, bundle);
        }

    }
}
