/*
 * Builds the order screen as two swipeable pages, pending orders and the bill statement, under two
 * tabs with a half-screen indicator line. initView looks up the views. initListener sets the tab
 * labels and the title bar and sizes the indicator. initData creates both child fragments, stores
 * them in the shared fragments list and wires OrderPagerAdapter and OrderPageChangeListener, which
 * both read this fragment's package-private fields. Tab taps and swipes recolour the tabs through
 * resetTabColors, and refreshChildren reloads whichever child is visible.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单里 待处理订单主页面
 * 
 * @ClassName: OrderTabSlideFragment
 */
@SuppressLint("InflateParams")
public class OrderTabSlideFragment extends BaseFragment {

	/**
	 * 左边tab
	 */
	private LinearLayout leftTabLayout;
	/**
	 * 右边tab
	 */
	private LinearLayout rightTabLayout;
	/**
	 * 左边
	 */
	TextView leftTabText;
	/**
	 * 右边
	 */
	TextView rightTabText;
	/**
	 * 滑动条
	 */
	TextView indicatorLine;
	/**
	 * 待处理订单
	 */
	private WaitingDealOrderFragment waitingFragment;
	/**
	 * 对账单
	 */
	private CheckingOrderFragment checkingFragment;
	/**
	 * viewPager
	 */
	private ViewPager viewPager;
	/**
	 * fragmens
	 */
	List<Fragment> fragments;
	/**
	 * Typed as the project's own FragmentPagerAdapter, which OrderPagerAdapter extends.
	 */
	private FragmentPagerAdapter pagerAdapter;
	/**
	 * 滑动条宽度
	 */
	int halfWidth;
	/**
	 * 当前页
	 */
	int currentPage;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_slide_order, null);
	}

	@Override
	public void initData() {
		waitingFragment = new WaitingDealOrderFragment();
		checkingFragment = new CheckingOrderFragment();
		// The list order fixes page indexes: 0 is the pending orders page and 1 the bill page,
		// matching the tab handling in onClick and onPageSelected.
		fragments = new ArrayList<Fragment>();
		fragments.add(waitingFragment);
		fragments.add(checkingFragment);
		// The adapter reads the fragments list whenever it needs a page, so both children must
		// already be added here.
		pagerAdapter = new OrderPagerAdapter(OrderTabSlideFragment.this,
				getFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// setOnPageChangeListener holds a single listener, so this replaces any set earlier.
		viewPager.setOnPageChangeListener(new OrderPageChangeListener(
				OrderTabSlideFragment.this));
	}

	@Override
	public void initView() {
		leftTabLayout = (LinearLayout) rootView.findViewById(R.id.id_ll_left);
		rightTabLayout = (LinearLayout) rootView.findViewById(R.id.id_ll_right);
		leftTabText = (TextView) rootView.findViewById(R.id.id_tv_left);
		rightTabText = (TextView) rootView.findViewById(R.id.id_tv_right);
		indicatorLine = (TextView) rootView.findViewById(R.id.tv_line);
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_order_content);
	}

	@Override
	public void initListener() {
		leftTabText.setText("待处理订单");
		rightTabText.setText("对账单");
		leftIcon.setBackgroundResource(R.drawable.dan_mini);
		leftText.setText("订单");
		leftTabLayout.setOnClickListener(this);
		rightTabLayout.setOnClickListener(this);

		setIndicatorWidth();
	}

	/**
	 * 设置滑动条的宽度
	 */
	private void setIndicatorWidth() {
		WindowManager wm = getActivity().getWindow().getWindowManager();
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// halfWidth both sizes the indicator and is the step OrderPageChangeListener multiplies by
		// when placing it; a 1080-pixel screen gives 540.
		halfWidth = (outMetrics.widthPixels) / 2;// 直接除2除不尽的小数点会消失
		ViewGroup.LayoutParams layoutParams = indicatorLine.getLayoutParams();
		layoutParams.width = halfWidth;// 将指示器的宽度设置为屏幕的一半
		indicatorLine.setLayoutParams(layoutParams);
	}

	/**
	 * 切换数据时，重置字体颜色
	 */
	final void resetTabColors() {
		leftTabText.setTextColor(getResources().getColor(R.color.colorText));
		rightTabText.setTextColor(getResources().getColor(R.color.colorText));
	}

	/**
	 * 从新加载两个Fragment对应的数据
	 */
	public void refreshChildren() {
		// The null checks cover a call made before initData has created the children, and
		// isVisible skips a child that is not currently shown.
		if (waitingFragment != null && waitingFragment.isVisible()) {
			waitingFragment.refresh();
		}
		if (checkingFragment != null && checkingFragment.isVisible()) {
			checkingFragment.refreshBills();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The tapped tab is highlighted at once; onPageSelected recolours again when the pager
		// actually changes page.
		resetTabColors();
		switch (v.getId()) {
		case R.id.id_ll_left:
			leftTabText.setTextColor(getResources().getColor(
					R.color.colorTextSelect));
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.id_ll_right:
			rightTabText.setTextColor(getResources().getColor(
					R.color.colorTextSelect));
			viewPager.setCurrentItem(1, true);
			break;
		default:
			break;
		}
	}
}
