/*
 * Serves DeliverySlideActivity's pages straight from its fragments list, so the page count and
 * order follow that list. The list must be filled before the adapter is attached.
 */
package com.evvonix.ooshopclient.order.delivery;

import android.app.Fragment;
import android.app.FragmentManager;

import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

class DeliveryPagerAdapter extends FragmentPagerAdapter {
    final DeliverySlideActivity act;
    DeliveryPagerAdapter(DeliverySlideActivity a,FragmentManager pfm){
        super(pfm);
        act = a;
    }
    @Override
    public Fragment getItem(int pos) {
        return act.fragments.get(pos);
    }

    @Override
    public int getCount() {
        return act.fragments.size();
    }
}
