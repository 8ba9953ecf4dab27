/*
 * On click, prints the clicked view's id to standard output and asks ProductFragment to launch
 * PublishProductActivity through its launchActivity method.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

class ProductPublishClickListener implements View.OnClickListener {

    final ProductFragment fragment;

    ProductPublishClickListener(ProductFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        System.out.println("="+v.getId());
        fragment.launchActivity(PublishProductActivity.class);
    }
}
