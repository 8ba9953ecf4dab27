/*
 * Hosts the two-page cashier screen: page 0 takes a payment now and page 1 lists past collections,
 * and the user switches between them by tapping two header tabs or swiping. initView must look up
 * the views before initData builds the page list and attaches the pager adapter and page-change
 * listener, since both are handed this fragment and the pager. initListener then labels the tabs
 * and sizes the underline cursor to half the screen width. Each tab tap resets both tab colours,
 * highlights the chosen one and scrolls the pager to the matching page.
 */
package com.evvonix.ooshopclient.cashier;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <b>收银条目主界面</b>
 */
@SuppressLint("InflateParams")
public class CashierSlideFragment extends BaseFragment {

	/**viewpager*/
	private ViewPager viewPager;
	/**标题内容*/
	TextView leftText2, rightText3;
	/**线条*/
	TextView lineView;
	/**标题条目按钮*/
	private LinearLayout leftLayout2, rightLayout2;
	/**即时收银*/
	private ImmediateCashierFragment immediateFragment;
	/**收银记录*/
	private RecordCashierFragment recordFragment;

	/**
	 * The order here is the page order: index 0 is the immediate page and index 1 the records
	 * page, matching the setCurrentItem indices in onClick.
	 */
	List<Fragment> fragments;
	private FragmentPagerAdapter pagerAdapter;

	int currentPage;// 当前页面
	/**
	 * Set by setIndexCursor and used as the cursor width; a 1080-pixel-wide display gives 540, so
	 * the cursor covers exactly one of the two tabs.
	 */
	int halfWidth;// 屏幕一半的宽度

	/**
	 * 滑动条设置
	 */
	private void setIndexCursor() {
		// 获取显示的矩形
		Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// 获取屏幕的一半宽度
		halfWidth = metrics.widthPixels / 2;
		// Only the width is replaced; the cursor keeps the height given by its layout.
		ViewGroup.LayoutParams params = lineView.getLayoutParams();
		params.width = halfWidth;
		lineView.setLayoutParams(params);
	}

	/**
	 * 导航内容文本颜色还原
	 */
	void textViewTime() {
		// Both tabs go back to the normal colour so that only the tab chosen afterwards ends up
		// highlighted.
		leftText2.setTextColor(getResources().getColor(R.color.colorText));
		rightText3.setTextColor(getResources().getColor(R.color.colorText));
	}

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.activity_slide_cashier, null);
	}

	@Override
	public void initData() {
		recordFragment = new RecordCashierFragment();
		immediateFragment = new ImmediateCashierFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(immediateFragment);
		fragments.add(recordFragment);
		pagerAdapter = new CashierPagerAdapter(CashierSlideFragment.this, getFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new CashierPageChangeListener(CashierSlideFragment.this));
	}

	@Override
	public void initView() {
		// 标题条目控件初始化
		leftLayout2 = (LinearLayout) rootView.findViewById(R.id.id_ll_left);
		rightLayout2 = (LinearLayout) rootView.findViewById(R.id.id_ll_right);
		leftText2 = (TextView) rootView.findViewById(R.id.id_tv_left);
		rightText3 = (TextView) rootView.findViewById(R.id.id_tv_right);
		lineView = (TextView) rootView.findViewById(R.id.tv_line);
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_cashier_content);
	}

	@Override
	public void initListener() {
		leftText2.setText("立即收款");
		rightText3.setText("收款记录");
		leftText.setText("收款");// 标题关联
		leftIcon.setBackgroundResource(R.drawable.kuan_mini);
		leftLayout2.setOnClickListener(this);
		rightLayout2.setOnClickListener(this);
		setIndexCursor();// 光标控件设置
	}

	/**
	 * 刷新记录
	 */
	public void refreshRecords() {
		// Does nothing before initData has created the records page, and skips the reload while
		// that page is not shown.
		if (recordFragment != null) {
			if (recordFragment.isVisible()) {
				recordFragment.reloadRecords();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Resetting first means a tap always leaves exactly one tab highlighted.
		textViewTime();
		switch (v.getId()) {
		case R.id.id_ll_left:
			leftText2.setTextColor(getResources().getColor(R.color.colorTextSelect));
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.id_ll_right:
			rightText3.setTextColor(getResources().getColor(R.color.colorTextSelect));
			viewPager.setCurrentItem(1, true);
			break;
		}
	}

}
