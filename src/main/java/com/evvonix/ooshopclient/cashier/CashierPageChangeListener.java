/*
 * Keeps a two-page pager's tab bar in step with swiping. Selecting a page colours that page's tab
 * and records currentPage. Scrolling slides lineView by setting its left margin from halfWidth and
 * the scroll offset. onPageScrolled reads currentPage, so its result depends on onPageSelected
 * having stored the last page.
 */
package com.evvonix.ooshopclient.cashier;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

class CashierPageChangeListener implements ViewPager.OnPageChangeListener {
	final CashierSlideFragment fragment;

	CashierPageChangeListener(CashierSlideFragment cashierSlideFragment) {
		fragment = cashierSlideFragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int position) {
		// textViewTime runs before the new tab is coloured. Only the selected tab's colour is set
		// here.
		fragment.textViewTime();
		switch (position) {
		case 0:
			fragment.leftText2.setTextColor(fragment.getResources().getColor(
					R.color.colorTextSelect));
			break;
		case 1:
			fragment.rightText3.setTextColor(fragment.getResources().getColor(
					R.color.colorTextSelect));
			break;
		}
		fragment.currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fragment.lineView
				.getLayoutParams();

		// 从第一页滑向第二页时设置底部线条的位置
		if (fragment.currentPage == 0 && position == 0) {
			linearParams.leftMargin = (int) (fragment.currentPage * fragment.halfWidth + fragment.halfWidth * positionOffset);

		}
		// 从第二页滑回第一页时设置底部线条的位置
		else if (fragment.currentPage == 1 && position == 0) {
			linearParams.leftMargin = (int) (fragment.currentPage * fragment.halfWidth + fragment.halfWidth
					* (positionOffset - 1));

		}
		// Any other page and position pair leaves the margin as it was, but the params are still
		// applied again.
		fragment.lineView.setLayoutParams(linearParams);

	}
}
