/*
 * Serves TakeSlideActivity's fragments list to the pager, reading the list on every call, so it
 * has to be filled before the adapter is attached.
 */
package com.evvonix.ooshopclient.order.take;

import android.app.Fragment;
import android.app.FragmentManager;

import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

class TakeSlidePagerAdapter extends FragmentPagerAdapter
{

	final TakeSlideActivity activity;
	
	TakeSlidePagerAdapter(TakeSlideActivity takeSlideActivity,FragmentManager fm)
	{
		super(fm);
		this.activity = takeSlideActivity;
	}

	@Override
	public Fragment getItem(int position)
	{
		// A position outside the list throws IndexOutOfBoundsException.
		return activity.fragments.get(position);
	}

	@Override
	public int getCount()
	{
		return activity.fragments.size();
	}

}
