/*
 * Runs the "我的" (mine) tab: a system-settings row, a reconciliation row and a logout button. When
 * UserSession.hasNewVersion is set, initData pins a red badge with count 1 to the settings row.
 * Opening settings hides that badge. The shared flag itself is cleared only when MySafetyActivity
 * starts an update check.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.FinanceCheckingActivity;
import com.evvonix.ooshopclient.activity.my.MySafetyActivity;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.SettingView;

import com.evvonix.ooshopclient.session.UserSession;

public class MyFragment extends BaseFragment implements SettingView.SettingViewClickListener{

	private View rootView;
	private SettingView safetyView;
	private SettingView reconciliationView;
	private TextView logoutView;
	protected ExitApplication exitApplication;
	/**
	 * 红色角标
	 */
	private BadgeView safetyBadge;

	/**
	 * Created with the fragment, holding a reference to it. The logout click listener also gets
	 * this fragment.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new LogoutHandler(this);
	@Override
	public View inflateView(LayoutInflater inflater) {
		// Keeps the inflated root so bindViews can look up child views in it.
		rootView = inflater.inflate(R.layout.fragment_my, null);
		return rootView;
	}

	@Override
	public void initData() {
		// safetyView must already be bound here, or setTargetView gets null.
		if (UserSession.hasNewVersion) {// 有新版本时显示角标
			safetyBadge = new BadgeView(getActivity());
			safetyBadge.setBadgeCount(1);
			safetyBadge.setBadgeGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			safetyBadge.setBadgeMargin(0,0,60,0);
			safetyBadge.setTargetView(safetyView);
		}
	}

	@Override
	public void bindViews() {
		safetyView = (SettingView)rootView.findViewById(R.id.sv_my_safety);
		reconciliationView = (SettingView)rootView.findViewById(R.id.sv_my_reconciliation);
		logoutView = (TextView)rootView.findViewById(R.id.tv_logout);
		// Takes the shared ExitApplication instance.
		exitApplication = ExitApplication.getInstance();
	}

	@Override
	public void initViews() {
		leftView.setVisibility(View.GONE);
		rightView.setVisibility(View.GONE);
		titleText.setText("我的");
		safetyView.setSettingViewClickListener(this);
		reconciliationView.setSettingViewClickListener(this);
		logoutView.setOnClickListener(new LogoutClickListener(this));
	}

	@Override
	public void onSetViewClick(View v) {
		switch (v.getId()) {
			case R.id.sv_my_safety:// 系统设置
				openActivity(MySafetyActivity.class);
				// safetyBadge is null when there was no new version at init, hence this check.
				if (safetyBadge != null) {
					safetyBadge.setVisibility(View.GONE);
				}
				break;
			case R.id.sv_my_reconciliation:
				openActivity(FinanceCheckingActivity.class);
				break;
		}
	}
}
