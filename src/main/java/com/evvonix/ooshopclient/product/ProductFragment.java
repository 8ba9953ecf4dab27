/*
 * Switches between an on-sale product tab and a storage tab by hiding and showing fragments in
 * fl_product_content, with an indicator bar that slides under the chosen tab. initView finds the
 * views and takes the hosting activity's FragmentManager. initData then adds the sale fragment and
 * sizes the indicator to half the screen. Each tab click runs one transaction that hides both
 * fragments, adds or shows the chosen one, highlights its label and animates the indicator. Each
 * fragment is created on its first selection and afterwards only hidden, never removed, so it
 * keeps its state. selectSellTab and selectStorageTab select a tab by simulating a click.
 */
package com.evvonix.ooshopclient.product;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;

/**
 * <br>Description : 商品资讯一
 */
@SuppressLint({ "InflateParams", "NewApi" })
public class ProductFragment extends BaseFragment
{
	// 管理器
	private FragmentManager sellFragmentManager;
	// 待出售fragment
	private SellProductFragment sellFragment;
	// 已下架fragment
	private StorageProductFragment storageFragment;
	private FrameLayout leftTab;
	private FrameLayout rightTab;
	private TextView leftText3;
	private TextView rightText4;
	// 线性布局底部线条
	private ImageView indicatorView;

	/**
	 * <br>     MethodName   : hideFragments
	 * <br>     Description  : 隐藏所有fragment布局
	 * <br>	    @param fragmentTransaction
	 */
	private void hideFragments(FragmentTransaction fragmentTransaction)
	{
		// Null checks are needed because each fragment is created only when its tab is first
		// chosen.
		if (sellFragment != null)
			fragmentTransaction.hide(sellFragment);
		if (storageFragment != null)
			fragmentTransaction.hide(storageFragment);
	}

	/**
	 * <br>     MethodName   : resetTextColors
	 * <br>     Description  : 将线性布局内的字体颜色恢复默认颜色
	 */
	private void resetTextColors()
	{
		leftText3.setTextColor(getResources().getColor(R.color.colorText));
		rightText4.setTextColor(getResources().getColor(R.color.colorText));
	}

	@Override
	public View createView(LayoutInflater inflater)
	{
		// Inflated without a parent, so the layout's root layout params are not applied.
		return inflater.inflate(R.layout.fragment_product1, null);
	}

	@Override
	public void initData()
	{
		/*
		 * 通过FragmentManager获得FragmentTransaction，添加或显示出售中的Fragment，
		 * commit:提交fragment的修改，执行此命令后出现Fragment
		 */
		FragmentTransaction transaction = sellFragmentManager.beginTransaction();
		// The first call adds the sale fragment; later calls only show the instance already added.
		if (sellFragment == null)
		{
			sellFragment = new SellProductFragment();
			transaction.add(R.id.fl_product_content, sellFragment);
		}
		else
			transaction.show(sellFragment);
		transaction.commit();

		WindowManager windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// A screen 1080 pixels wide gives the indicator 540.
		int width = display.getWidth();
		
		// The cast only holds while the indicator sits in a LinearLayout.
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		params.width = width / 2;
		indicatorView.setLayoutParams(params);
	}
	
	/**
	 * <br>Description : 移动底部条
	 * <br>	@param bt
	 */
	public void moveIndicator(FrameLayout bt)
	{
		// 获取底部条的宽度
		int endX = indicatorView.getWidth();

		// endX begins as the indicator's width, which equals one tab after initData, for example
		// 540.
		int startX;
		if (bt == leftTab)
		{
			// Left tab: slides from 540 back to 0.
			startX = endX;endX = 0;
		}
		else if (bt == rightTab)
		{
			// Right tab: slides from 0 to 540.
			startX = 0;
		}
		else
		{
			// Any other view leaves the bar at 0 with no movement.
			endX = 0;
			startX = 0;
		}
		// The animation starts from a fixed position rather than the current one, so clicking the
		// tab that is already selected makes the bar jump back and slide again. translationX moves
		// the view without changing its layout params.
		ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView, "translationX", new float[] { startX, endX });
		AnimatorSet as = new AnimatorSet();
		as.play(animator);
		// The slide lasts 1000 ms.
		as.setDuration(1000);
		as.start();
	}

	@Override
	public void initView()
	{
		// The hosting activity's manager is used, so the product fragments live in that manager's
		// container.
		sellFragmentManager = getActivity().getFragmentManager();
		leftTab = (FrameLayout) rootView.findViewById(R.id.fl_linebt_left);
		rightTab = (FrameLayout) rootView.findViewById(R.id.fl_linebt_right);
		leftText3 = (TextView) rootView.findViewById(R.id.tv_linebt_left);
		rightText4 = (TextView) rootView.findViewById(R.id.tv_linebt_right);
		indicatorView = (ImageView) rootView.findViewById(R.id.v_linebt);
		
		rightLayout.setVisibility(View.VISIBLE);
		rightSubText.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("商品发布");
	}

	@Override
	public void initListener()
	{
		leftIcon.setBackgroundResource(R.drawable.shang_mini);
		leftText.setText("商品");

		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		
		rightLayout.setOnClickListener(new ProductPublishClickListener(this));
		leftLayout.setOnClickListener(new ProductEmptyClickListener(this));
	}

	public void selectSellTab()
	{
		// performClick runs onClick with leftTab, the same path as a real tap.
		leftTab.performClick();
	}

	public void selectStorageTab()
	{
		rightTab.performClick();
	}
	
	@Override
	public void onClick(View v)
	{
		// Writes the clicked view's id to standard output.
		System.out.println("=" + v.getId());
		super.onClick(v);
		// Hide, add or show all go into this one transaction and take effect together at the
		// commit below.
		FragmentTransaction fragmentTransaction = sellFragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);
		resetTextColors();
		// For any other id, both fragments stay hidden and both labels stay in the normal color.
		switch (v.getId())
		{
		case R.id.fl_linebt_left:
			if (sellFragment == null)
			{
				sellFragment = new SellProductFragment();
				fragmentTransaction.add(R.id.fl_product_content, sellFragment);
			}
			else
				fragmentTransaction.show(sellFragment);
			leftText3.setTextColor(getResources().getColor(R.color.colorTextSelect));
			moveIndicator(leftTab);
			break;
		case R.id.fl_linebt_right:
			if (storageFragment == null)
			{
				storageFragment = new StorageProductFragment();
				fragmentTransaction.add(R.id.fl_product_content, storageFragment);
			}
			else
				fragmentTransaction.show(storageFragment);
			rightText4.setTextColor(getResources().getColor(R.color.colorTextSelect));
			moveIndicator(rightTab);
			break;
		}

		fragmentTransaction.commit();
	}
}
