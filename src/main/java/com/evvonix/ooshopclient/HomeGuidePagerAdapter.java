/*
 * Feeds the guide's prebuilt page views to the ViewPager, adding and removing them as pages come
 * into and go out of range. The views themselves serve as the page keys.
 */
package com.evvonix.ooshopclient;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class HomeGuidePagerAdapter extends PagerAdapter {


    final HomeGuideActivity activity;

    HomeGuidePagerAdapter(HomeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.pageViews.size();
    }

    @Override
    public void startUpdate(View arg0) {

    }

    @Override
    public Object instantiateItem(View view, int index) {
        ViewPager pViewPager = ((ViewPager) view);
        // The view stays in pageViews after destroyItem removes it from the pager, so the same
        // instance is added again when the page returns.
        pViewPager.addView(this.activity.pageViews.get(index));
        return this.activity.pageViews.get(index);
    }

    @Override
    public void destroyItem(View view, int index, Object arg2) {
        ViewPager pViewPager = ((ViewPager) view);
        pViewPager.removeView(this.activity.pageViews.get(index));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {


    }

    @Override
    public void finishUpdate(View arg0) {
    }
}
