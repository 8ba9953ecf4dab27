/*
 * Serves FaceToPayActivity's pages from its fragments list, so the page count and order are
 * whatever that list holds when the ViewPager asks.
 */
package com.evvonix.ooshopclient.order.face;

import android.app.Fragment;
import android.app.FragmentManager;

import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

class FacePagerAdapter extends FragmentPagerAdapter {
    final FaceToPayActivity act;
    FacePagerAdapter(FaceToPayActivity a,FragmentManager pfm){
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
