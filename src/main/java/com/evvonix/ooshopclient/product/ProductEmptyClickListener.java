/*
 * Holds a ProductFragment reference; its onClick does nothing, so taps on the attached view have
 * no effect.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

class ProductEmptyClickListener implements View.OnClickListener {

    final ProductFragment fragment;

    ProductEmptyClickListener(ProductFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
