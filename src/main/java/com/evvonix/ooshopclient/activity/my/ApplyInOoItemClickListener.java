/*
 * Opens the image picker when the user taps the list cell just past the stored authorization image
 * paths, passing the int 4 under the key "foradapter" in the launch bundle.
 */
package com.evvonix.ooshopclient.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvonix.ooshopclient.product.ImageLoaderActivity;
import com.evvonix.ooshopclient.product.publish.PublishData;

class ApplyInOoItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyInOoActivity activity;

    ApplyInOoItemClickListener(ApplyInOoActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the index equal to the list size reacts: with three paths stored, positions 0 to 2
        // do nothing here and position 3 launches the picker.
        if (position == PublishData.authorizationPaths.size()) {
            Bundle bundle = new Bundle();
            bundle.putInt("foradapter", 4);
            this.activity.launchWithBundle(ImageLoaderActivity.class, bundle);
        }
    }
}
