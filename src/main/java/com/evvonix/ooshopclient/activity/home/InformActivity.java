/*
 * Shows a list of notices, backed by an InformListAdapter, inside a pull-to-refresh scroll view.
 * setListeners looks up the views and puts the screen into its list state. initTitle then attaches
 * InformRefreshListener to the scroll view, and loadData binds the adapter. Both of those use
 * fields set in setListeners, so setListeners must run first or they dereference null views.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.InformListAdapter;

public class InformActivity extends BaseActivity {

	private MyListView informList;
	private LinearLayout dialogLayout;
	TextView tipText;
	PullToRefreshScrollView scrollView;
	int pageIndex = 1;

	private void initAdapter() {
		InformListAdapter adapter = new InformListAdapter(this);
		informList.setAdapter(adapter);
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_inform);
	}

	@Override
	public void loadData() {
		initAdapter();
	}

	@Override
	public void setListeners() {
		scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_inform_list);
		informList = (MyListView) findViewById(R.id.inform_list);
		dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_inform);
		tipText = (TextView) findViewById(R.id.tv_tip_take_waiting);

		// Starts in the list state: the list is shown, while the waiting tip and the dialog layout
		// are set to GONE so they take no layout space.
		informList.setVisibility(View.VISIBLE);
		tipText.setVisibility(View.GONE);
		dialogLayout.setVisibility(View.GONE);
	}

	@Override
	public void initTitle() {
		titleText.setText("通知");
		rightText1.setVisibility(View.GONE);
		scrollView.setOnRefreshListener(new InformRefreshListener(this));
	}

}
