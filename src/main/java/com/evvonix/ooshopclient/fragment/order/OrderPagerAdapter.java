/*
 * Serves the pages of OrderTabSlideFragment's ViewPager straight from that fragment's fragments
 * list. The list must be filled before the adapter is set, and its order decides the page order.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.app.Fragment;
import android.app.FragmentManager;

import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

/**
 * 待处理订单viewPager
 * 
 * @ClassName: OrderPagerAdapter
 */
class OrderPagerAdapter extends FragmentPagerAdapter {
	final OrderTabSlideFragment tabFragment;
	OrderPagerAdapter(OrderTabSlideFragment tabFragment,FragmentManager fm) {
		super(fm);
		this.tabFragment = tabFragment;
	}

	@Override
	public Fragment getItem(int postion) {
		return tabFragment.fragments.get(postion);
	}

	@Override
	public int getCount() {
		return tabFragment.fragments.size();
	}
}
