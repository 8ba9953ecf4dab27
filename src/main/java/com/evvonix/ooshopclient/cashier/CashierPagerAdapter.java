/*
 * Serves pager pages straight from the slide fragment's fragments list, so page order and page
 * count follow that list as it stands at each call.
 */
package com.evvonix.ooshopclient.cashier;

import android.app.Fragment;
import android.app.FragmentManager;

import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

class CashierPagerAdapter extends FragmentPagerAdapter {
	final CashierSlideFragment fragment;

	CashierPagerAdapter(CashierSlideFragment cashierSlideFragment,
			FragmentManager fm) {
		super(fm);
		fragment = cashierSlideFragment;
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
