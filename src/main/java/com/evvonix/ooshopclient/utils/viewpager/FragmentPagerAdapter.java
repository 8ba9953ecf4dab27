/*
 * ViewPager calls drive one batch at a time: instantiateItem and destroyItem add, attach or detach
 * fragments on a transaction that transaction() opens lazily, and finishUpdate commits and runs it
 * at once. setPrimaryItem gives menu visibility and the user-visible hint to the current page, and
 * every other page is marked hidden. Detached fragments stay in the FragmentManager with their
 * state, so a page that comes back is reattached, not rebuilt.
 */
package com.evvonix.ooshopclient.utils.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter over platform (android.app) fragments. Each page's fragment is created once by
 * getItem, tagged with the pager id and position, and detached rather than removed when it
 * leaves the pager.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
	private final FragmentManager fragmentManager;
	/**
	 * The open transaction for the current update pass; null between passes.
	 */
	private FragmentTransaction transaction;
	/**
	 * The page that setPrimaryItem last made visible.
	 */
	private Fragment primaryItem;

	public FragmentPagerAdapter(FragmentManager fm) {
		fragmentManager = fm;
	}

	/**
	 * Called only for a position whose tagged fragment is not yet in the manager, so it should
	 * return a new fragment.
	 */
	public abstract Fragment getItem(int position);

	private static String tagFor(int containerId, int position) {
		// The container id is part of the tag so two pagers sharing one FragmentManager do not
		// find each other's fragments; for example, position 3 in a pager with id 42 is
		// "pager:42:3".
		return "pager:" + containerId + ":" + position;
	}

	private FragmentTransaction transaction() {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		return transaction;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String tag = tagFor(container.getId(), position);
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		// A fragment found here was detached earlier, so reattaching keeps its state instead of
		// calling getItem again.
		if (fragment != null) {
			transaction().attach(fragment);
		} else {
			fragment = getItem(position);
			transaction().add(container.getId(), fragment, tag);
		}
		// New and reattached pages start hidden; setPrimaryItem later shows the current one.
		if (fragment != primaryItem) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Detached rather than removed: the view is destroyed, but the fragment and its tag stay
		// for the next instantiateItem.
		transaction().detach((Fragment) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != primaryItem) {
			if (primaryItem != null) {
				primaryItem.setMenuVisibility(false);
				primaryItem.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			primaryItem = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// commitAllowingStateLoss does not throw if the state was already saved, and
			// executePendingTransactions runs the commit now, so fragment views exist when
			// isViewFromObject compares them.
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page matches when the view is the fragment's root view; before that view is created
		// getView is null and matches nothing.
		return ((Fragment) object).getView() == view;
	}
}
