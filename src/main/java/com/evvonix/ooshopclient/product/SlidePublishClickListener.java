/*
 * On click, asks the owning ProductSlideFragment to launch PublishProductActivity through its
 * launchActivity method.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

class SlidePublishClickListener implements View.OnClickListener {

    final ProductSlideFragment fragment;

    SlidePublishClickListener(ProductSlideFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.launchActivity(PublishProductActivity.class);
    }
}
