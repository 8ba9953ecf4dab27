/*
 * Hosts a two-page swipe screen for verifying pickup orders: a ViewPager holds a waiting fragment
 * and an already-verified fragment under two tab labels and an indicator line half the screen
 * wide. TakeSlidePagerAdapter and TakeSlidePageListener read and write this activity's
 * package-private fields (fragments, leftText, rightText, indicatorLine, currentPage, halfWidth)
 * directly. Views are only looked up in setListeners, so that call has to come before loadData and
 * initTitle use viewPager, the labels and indicatorLine. Both tab clicks and swipes first reset
 * both labels, then highlight the selected one.
 */
package com.evvonix.ooshopclient.order.take;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.fragment.take.AlreadyTakeFragment;
import com.evvonix.ooshopclient.fragment.take.WaitingTakeFragment;
import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakeSlideActivity extends BaseActivity
{

	private LinearLayout leftTab;
	private LinearLayout rightTab;
	TextView leftText;
	TextView rightText;
	TextView indicatorLine;
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;

	List<Fragment> fragments;
	private WaitingTakeFragment waitingFragment;
	private AlreadyTakeFragment alreadyFragment;

	int currentPage;
	int halfWidth;
	
	/**
	 * <br>Description : 初始化指标条宽度
	 */
	private void initLineWidth()
	{
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Integer division, so a width of 1080 gives 540 and an odd width of 1081 also gives 540.
		halfWidth = dm.widthPixels / 2;
		ViewGroup.LayoutParams params = indicatorLine.getLayoutParams();
		params.width = halfWidth;
		indicatorLine.setLayoutParams(params);
	}
	
	/**
	 * Paints both labels in the normal color; every caller then recolors only the selected label,
	 * so exactly one stays highlighted.
	 */
	final void resetTextColors()
	{
		leftText.setTextColor(getResources().getColor(R.color.colorText));
		rightText.setTextColor(getResources().getColor(R.color.colorText));
	}

	@Override
	public void initParams()
	{
	   setContentView(R.layout.activity_slide_take);
	}

	@Override
	public void loadData()
	{
		waitingFragment = new WaitingTakeFragment();
		alreadyFragment = new AlreadyTakeFragment();

		fragments = new ArrayList<Fragment>();
		fragments.add(waitingFragment);
		fragments.add(alreadyFragment);

		// The adapter reads fragments each time it is asked, so the list is filled before it is
		// attached.
		pagerAdapter = new TakeSlidePagerAdapter(this, getFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// The listener recolors the labels and records currentPage, which the indicator math in
		// onPageScrolled depends on.
		viewPager.setOnPageChangeListener(new TakeSlidePageListener(this));
	}

	@Override
	public void setListeners()
	{
		leftTab = (LinearLayout) findViewById(R.id.id_ll_left);
		rightTab = (LinearLayout) findViewById(R.id.id_ll_right);
		leftText = (TextView) findViewById(R.id.id_tv_left);
		rightText = (TextView) findViewById(R.id.id_tv_right);
		indicatorLine = (TextView) findViewById(R.id.tv_line);
		viewPager = (ViewPager) findViewById(R.id.vp_take_content);
	}

	@Override
	public void initTitle()
	{
		leftSubText.setText("自提订单验证");
		
		leftText.setText("待自提验证");
		rightText.setText("已验证");
		
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		
		// Needs indicatorLine from setListeners; sizing it here gives it one tab's width before
		// any scroll moves it.
		initLineWidth();
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		resetTextColors();
		switch (v.getId())
		{
		case R.id.id_ll_left:
			leftText.setTextColor(getResources().getColor(R.color.colorTextSelect));
			// A smooth scroll also fires onPageSelected in the listener, which resets and
			// highlights the same label again and updates currentPage.
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.id_ll_right:
			rightText.setTextColor(getResources().getColor(R.color.colorTextSelect));
			viewPager.setCurrentItem(1, true);
			break;
		}
	}
}
