/*
 * Handles grid taps on the publish screen. Only the cell just past the last entry of
 * PublishData.brandPaths opens ImageLoaderActivity, passing foradapter 1 in a bundle; other taps
 * do nothing.
 */
package com.evvonix.ooshopclient.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvonix.ooshopclient.product.publish.PublishData;

class PublishImageItemClickListener implements AdapterView.OnItemClickListener {
    final PublishProductActivity activity;
    PublishImageItemClickListener(PublishProductActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // With two brand paths, positions 0 and 1 are ignored and only position 2 launches.
        if (position == PublishData.brandPaths.size()){
            Bundle bundle = new Bundle();
            bundle.putInt("foradapter", 1);
            activity.launchWithBundle(ImageLoaderActivity.class, bundle);
        }
    }
}
