/*
 * Fragment version of the two-tab swipe screen: a ViewPager holds an on-sale fragment and a
 * storage fragment under two labels and an indicator line half the screen wide.
 * ProductPagerAdapter and ProductPageChangeListener are given this fragment, and its fields
 * fragments, the labels, indicatorLine, currentPage and halfWidth are package-private. Views are
 * only looked up in initView, so it has to run before initData attaches the adapter and before
 * initListener sets the labels and line width. A tab click resets both labels, highlights one and
 * smooth-scrolls the pager.
 */
package com.evvonix.ooshopclient.product;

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

public class ProductSlideFragment extends BaseFragment
{
	private SellProductFragment sellFragment;
	private StorageProductFragment storageFragment;
	
	private LinearLayout leftTab;
	private LinearLayout rightTab;
	TextView leftText4;
	TextView rightText5;
	TextView indicatorLine;
	
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	List<Fragment> fragments;
	int currentPage;
	int halfWidth;
	
	/**
	 * <br>Description : 初始化指标条宽度
	 */
	private void initLineWidth()
	{
		Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Integer half of the screen width: 1080 gives 540, and 1081 also gives 540.
		halfWidth = dm.widthPixels / 2;
		ViewGroup.LayoutParams params = indicatorLine.getLayoutParams();
		params.width = halfWidth;
		indicatorLine.setLayoutParams(params);
	}
	
	/**
	 * Resets both labels to the normal color; callers then highlight only the selected one.
	 */
	final void resetTextColors()
	{
		leftText4.setTextColor(getResources().getColor(R.color.colorText));
		rightText5.setTextColor(getResources().getColor(R.color.colorText));
	}
	
	@Override
	public View createView(LayoutInflater inflater)
	{
		// Inflated without a parent, so the layout's root layout params are not applied.
		return inflater.inflate(R.layout.fragment_slide_product, null);
	}

	@Override
	public void initData()
	{
		// Each initData call builds new child fragments and a new list.
		sellFragment = new SellProductFragment();
		storageFragment = new StorageProductFragment();
		
		fragments = new ArrayList<Fragment>();
		fragments.add(sellFragment);
		fragments.add(storageFragment);
		
		// The list is filled before the adapter is created and attached.
		pagerAdapter = new ProductPagerAdapter(this, getFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ProductPageChangeListener(this));
	}
	
	@Override
	public void initView()
	{
		leftTab = (LinearLayout) rootView.findViewById(R.id.id_ll_left);
		rightTab = (LinearLayout) rootView.findViewById(R.id.id_ll_right);
		leftText4 = (TextView) rootView.findViewById(R.id.id_tv_left);
		rightText5 = (TextView) rootView.findViewById(R.id.id_tv_right);
		indicatorLine = (TextView) rootView.findViewById(R.id.tv_line);
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_product_content);
	}

	@Override
	public void initListener()
	{
		leftText4.setText("出售中");
		rightText5.setText("仓库");
		
		leftIcon.setBackgroundResource(R.drawable.shang_mini);
		leftText.setText("商品");

		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		
		// Needs indicatorLine from initView; it sets the line to one tab's width.
		initLineWidth();
		
		rightLayout.setVisibility(View.VISIBLE);
		rightSubText.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("商品发布");
		
		rightLayout.setOnClickListener(new SlidePublishClickListener(this));
		leftLayout.setOnClickListener(new SlideEmptyClickListener(this));
	}
	
	@Override
	public void onClick(View v)
	{
		// Any other id passes through here with both labels left in the normal color.
		super.onClick(v);
		resetTextColors();
		switch (v.getId())
		{
		case R.id.id_ll_left:
			leftText4.setTextColor(getResources().getColor(R.color.colorTextSelect));
			// true asks the ViewPager for an animated scroll rather than a jump.
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.id_ll_right:
			rightText5.setTextColor(getResources().getColor(R.color.colorTextSelect));
			viewPager.setCurrentItem(1, true);
			break;
		}
	}
}
