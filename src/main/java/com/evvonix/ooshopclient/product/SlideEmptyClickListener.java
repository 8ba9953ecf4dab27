/*
 * Holds a ProductSlideFragment reference; its onClick does nothing, so clicks on the attached view
 * have no effect.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

class SlideEmptyClickListener implements View.OnClickListener {

    final ProductSlideFragment fragment;

    SlideEmptyClickListener(ProductSlideFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
