/*
 * Closes the owning ImageLoaderActivity by calling its finish method whenever the attached view is
 * tapped.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ImageLoaderActivity activity;
    FinishClickListener(ImageLoaderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
