/*
 * Serves ProductSlideFragment's own fragments list to the pager: each position returns the list
 * entry at that index and the count is the list size, so positions stay in range.
 */
package com.evvonix.ooshopclient.product;

import android.app.Fragment;
import android.app.FragmentManager;

import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

class ProductPagerAdapter extends FragmentPagerAdapter {

    final ProductSlideFragment fragment;

    ProductPagerAdapter(ProductSlideFragment fragment,FragmentManager fm){
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

}
