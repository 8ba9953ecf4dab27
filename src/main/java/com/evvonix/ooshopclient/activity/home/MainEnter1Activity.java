/*
 * Hosts the main screen as five fragments that share one container, fl_mainenter_content, and
 * switches between them from a floating action menu. Each fragment is created lazily on its first
 * selection and is only hidden or shown after that, inside a single FragmentTransaction, so its
 * state survives switching. The order and cashier fragments are also told to refresh when they are
 * shown again. A separate overlay FrameLayout is visible only while the menu is expanded. A
 * BadgeUpdateHandler message is posted shortly after start.
 */
package com.evvonix.ooshopclient.activity.home;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jauker.widget.BadgeView;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.cashier.CashierSlideFragment;
import com.evvonix.ooshopclient.crm.CrmFragment;
import com.evvonix.ooshopclient.fragment.home.My1Fragment;
import com.evvonix.ooshopclient.fragment.order.OrderTabSlideFragment;
import com.evvonix.ooshopclient.product.ProductSlideFragment;
import com.evvonix.ooshopclient.view.FloatingActionButton;
import com.evvonix.ooshopclient.view.FloatingActionsMenu;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;

@SuppressLint("HandlerLeak")
public class MainEnter1Activity extends BaseActivity implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

	/**
	 * Assigned in initTitle, while loadData and onClick call beginTransaction on it, so initTitle
	 * must run before either of them.
	 */
	private FragmentManager fragmentManager;
	FloatingActionsMenu actionsMenu;
	private FrameLayout contentLayout;
	/**
	 * Overlay shown only while the action menu is expanded; once expanded, taps on it go to
	 * CollapseClickListener.
	 */
	FrameLayout overlayLayout;

	private My1Fragment myFragment;
	private CashierSlideFragment cashierFragment;
	private ProductSlideFragment productFragment;
	private OrderTabSlideFragment orderFragment;
	private CrmFragment crmFragment;

	private FloatingActionButton myButton;
	private FloatingActionButton payButton;
	private FloatingActionButton productButton;
	private FloatingActionButton orderButton;
	private FloatingActionButton crmButton;
	/**
	 * Read only in onClick, behind a null check, to hide the badge when the my tab is opened.
	 */
	BadgeView badgeView;

	/**
	 * Queues a hide for every fragment created so far; a null fragment has never been added, so it
	 * is skipped. The caller then adds or shows the chosen fragment in the same transaction, so
	 * that one is the visible fragment after commit.
	 */
	private void hideAllFragments(FragmentTransaction transaction1) {
		if (cashierFragment != null) {
			transaction1.hide(cashierFragment);
		}
		if (myFragment != null) {
			transaction1.hide(myFragment);
		}
		if (productFragment != null) {
			transaction1.hide(productFragment);
		}
		if (orderFragment != null) {
			transaction1.hide(orderFragment);
		}
		if (crmFragment != null) {
			transaction1.hide(crmFragment);
		}
	}

	/**
	 * Receives the empty Message that initTitle posts with a 600 ms delay.
	 */
	private Handler handler = new BadgeUpdateHandler(this);

	/**
	 * 设置推送通知
	 */
	private void setupPushNotification(Context context) {
		// Sets up a custom push notification: the alarm ringtone as sound, default vibration, and
		// FLAG_NO_CLEAR so a clear-all does not remove it. It uses the notification_xg layout,
		// with its content, title, icon and time view ids wired in.
		XGCustomPushNotificationBuilder customPushNotificationBuilder = new XGCustomPushNotificationBuilder();
		customPushNotificationBuilder.setSound(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM));
		customPushNotificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
		customPushNotificationBuilder.setFlags(Notification.FLAG_NO_CLEAR);
		customPushNotificationBuilder.setLayoutId(R.layout.notification_xg);
		customPushNotificationBuilder.setLayoutTextId(R.id.content);
		customPushNotificationBuilder.setLayoutTitleId(R.id.title);
		customPushNotificationBuilder.setLayoutIconId(R.id.icon);
		customPushNotificationBuilder.setLayoutIconDrawableId(R.drawable.oo_mall);
		customPushNotificationBuilder.setIcon(R.drawable.right);
		customPushNotificationBuilder.setLayoutTimeId(R.id.time);
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_main_enter1);
	}

	@Override
	public void loadData() {
		// Opens on the order tab. On a first load this adds OrderTabSlideFragment; if the fragment
		// already exists, it is shown and refreshChildren reloads it. Unlike onClick, nothing is
		// hidden first.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (orderFragment == null) {
			orderFragment = new OrderTabSlideFragment();
			transaction.add(R.id.fl_mainenter_content, orderFragment);
		} else {
			transaction.show(orderFragment);
			orderFragment.refreshChildren();
		}
		transaction.commit();
	}

	@Override
	public void setListeners() {
		myButton = (FloatingActionButton) findViewById(R.id.action_my);
		payButton = (FloatingActionButton) findViewById(R.id.action_pay);
		productButton = (FloatingActionButton) findViewById(R.id.action_product);
		orderButton = (FloatingActionButton) findViewById(R.id.action_order);
		crmButton = (FloatingActionButton) findViewById(R.id.action_crm);
		actionsMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
		overlayLayout = (FrameLayout) findViewById(R.id.fl_mainenter_content1);
		contentLayout = (FrameLayout) findViewById(R.id.fl_mainenter_content);
	}

	@Override
	public void initTitle() {
		fragmentManager = getFragmentManager();

		// Triggers BadgeUpdateHandler once, 600 ms later.
		handler.sendMessageDelayed(new Message(), 600L);

		// The activity itself handles all five buttons; onClick tells them apart by view id.
		myButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		productButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		crmButton.setOnClickListener(this);

		actionsMenu.setOnFloatingActionsMenuUpdateListener(this);
	}

	/**
	 * Switches the whole menu between VISIBLE and GONE, which is separate from expanding or
	 * collapsing it.
	 */
	public void toggleMenu() {
		if (actionsMenu.getVisibility() == View.VISIBLE) {
			actionsMenu.setVisibility(View.GONE);
		}
		else {
			actionsMenu.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Uses one transaction per click: every existing fragment is hidden first, then the chosen
		// one is added on first use or shown again. Example: the first tap on product hides the
		// order fragment and adds ProductSlideFragment, while a later tap on order shows the
		// existing fragment and calls refreshChildren.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideAllFragments(transaction);
		switch (v.getId()) {
		case R.id.action_pay:
			if (cashierFragment == null) {
				cashierFragment = new CashierSlideFragment();
				transaction.add(R.id.fl_mainenter_content, cashierFragment);
			} else {
				transaction.show(cashierFragment);
				cashierFragment.refreshRecords();
			}
			break;
		case R.id.action_order:
			if (orderFragment == null) {
				orderFragment = new OrderTabSlideFragment();
				transaction.add(R.id.fl_mainenter_content, orderFragment);
			} else {
				transaction.show(orderFragment);
				orderFragment.refreshChildren();
			}
			break;
		case R.id.action_product:
			if (productFragment == null) {
				productFragment = new ProductSlideFragment();
				transaction.add(R.id.fl_mainenter_content, productFragment);
			} else {
				transaction.show(productFragment);
			}
			break;
		case R.id.action_my:
			if (myFragment == null) {
				myFragment = new My1Fragment();
				transaction.add(R.id.fl_mainenter_content, myFragment);
			} else {
				transaction.show(myFragment);
			}
			// Opening the my tab also hides the badge.
			if (badgeView != null) {
				badgeView.setVisibility(View.GONE);
			}
			break;
		case R.id.action_crm:
			if (crmFragment == null) {
				crmFragment = new CrmFragment();
				transaction.add(R.id.fl_mainenter_content, crmFragment);
			} else {
				transaction.show(crmFragment);
			}
		default:
			break;
		}
		// Closes the menu and the overlay after every click, before the transaction is committed.
		actionsMenu.collapse();
		overlayLayout.setVisibility(View.GONE);
		transaction.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back with exactly one back stack entry finishes the activity and returns false. Any
		// other key, and back at any other count, goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int count = getFragmentManager().getBackStackEntryCount();
			if (count == 1) {
				finish();
				return false;
			}
		}
		flag = super.onKeyDown(keyCode, event);
		return flag;
	}

	@Override
	public void onMenuCollapsed() {
		overlayLayout.setVisibility(View.GONE);
	}

	@Override
	public void onMenuExpanded() {
		// A new CollapseClickListener is attached on every expand, so taps on the overlay reach
		// it.
		overlayLayout.setVisibility(View.VISIBLE);
		overlayLayout.setOnClickListener(new CollapseClickListener(this));
	}
}
