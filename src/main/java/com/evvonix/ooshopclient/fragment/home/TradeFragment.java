/*
 * Runs the trade tab, which holds two child fragments for waiting and already-delivered orders in
 * one container. The bottom tab bar picks which child is visible. Children are created lazily,
 * each with an "isMain" argument of true, and added only the first time they are chosen. After
 * that they are just shown or hidden. Every switch happens in a single transaction that first
 * hides all existing children, so at most one is visible at a time.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.fragment.delivery.AlreadyDeliveryFragment;
import com.evvonix.ooshopclient.fragment.delivery.WaitingDeliveryFragment;
import com.evvonix.ooshopclient.view.TabLineBottomView;

public class TradeFragment extends BaseFragment implements TabLineBottomView.TabLineBottomViewClickListener {

	private TabLineBottomView tabLineView;
	private FragmentManager fragmentManager;
	private WaitingDeliveryFragment waitingFragment;
	private AlreadyDeliveryFragment alreadyFragment;

	/**
	 * Each child stays null until first selected, so only children that exist are hidden.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (waitingFragment != null) {
			transaction.hide(waitingFragment);
		}
		if (alreadyFragment != null) {
			transaction.hide(alreadyFragment);
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View inflateView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_trade, null);
	}

	@Override
	public void initData() {
		// Uses fragmentManager, so bindViews must have run first. The waiting tab is shown by
		// default on every initData.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (waitingFragment == null) {
			waitingFragment = new WaitingDeliveryFragment();
			Bundle bundle = new Bundle();
			// Every child gets isMain = true.
			bundle.putBoolean("isMain", true);
			waitingFragment.setArguments(bundle);
			transaction.add(R.id.fl_delivery_content, waitingFragment);
		} else {
			transaction.show(waitingFragment);
		}
		transaction.commit();
	}

	@Override
	public void bindViews() {
		fragmentManager = getFragmentManager();
		tabLineView = (TabLineBottomView)contentView.findViewById(R.id.tlbv_delivery_click);
	}

	@Override
	public void initViews() {
		titleText.setText("交易");
		leftView.setVisibility(View.INVISIBLE);
		tabLineView.setTabLineBottomViewClickListener(this);
	}

	public void refresh() {
	}
	/**
	 * 选择待发货页面
	 */
	public void selectWaitingTab() {
		// performClick triggers the tab view's own click handling. The direct call then switches
		// the child fragments.
		tabLineView.findViewById(R.id.fl_linebt_left).performClick();
		onTabLineBottomViewClick(tabLineView.findViewById(R.id.fl_linebt_left));
	}
	/**
	 * 选择已发货页面
	 */
	public void selectDeliveredTab() {
		tabLineView.findViewById(R.id.fl_linebt_right).performClick();
		onTabLineBottomViewClick(tabLineView.findViewById(R.id.fl_linebt_right));
	}
	/**
	 * 底部导航栏item点击事件
	 */
	@Override
	public void onTabLineBottomViewClick(View v) {
		// Example: on the first right-tab tap, the waiting child is hidden and the
		// already-delivered child is created and added. A later left tap hides it and shows the
		// waiting child again.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (v.getId()) {
		case R.id.fl_linebt_left:// 待发货
			if (waitingFragment == null) {// 待发货为null时
				waitingFragment = new WaitingDeliveryFragment();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isMain", true);
				waitingFragment.setArguments(bundle);
				transaction.add(R.id.fl_delivery_content, waitingFragment);
			} else {
				transaction.show(waitingFragment);// 显示待发货页面
			}
			break;
		case R.id.fl_linebt_right:// 已发货
			if (alreadyFragment == null) {
				alreadyFragment = new AlreadyDeliveryFragment();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isMain", true);
				alreadyFragment.setArguments(bundle);
				transaction.add(R.id.fl_delivery_content, alreadyFragment);
			} else {
				transaction.show(alreadyFragment);
			}
			break;
		}
		// The hide and the add or show take effect together when this commit runs.
		transaction.commit();
	}
}
