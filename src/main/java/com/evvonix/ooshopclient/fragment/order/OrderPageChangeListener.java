/*
 * Keeps the tab header of OrderTabSlideFragment in step with its ViewPager. While a page is
 * dragged, it moves the indicator line by changing its left margin. Once a page is selected, it
 * recolours the matching tab and stores the page in the fragment's currentPage, which the next
 * drag reads.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

/**
 * viewPager滚动监听
 * 
 * @ClassName: OrderPageChangeListener
 */
class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
	final OrderTabSlideFragment tabFragment;

	OrderPageChangeListener(OrderTabSlideFragment tabFragment) {
		this.tabFragment = tabFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// 获取当前需要操作的指示器line的参数
		LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) tabFragment.indicatorLine
				.getLayoutParams();
		// With halfWidth 540, page 0 at offset 0.5 gives 0*540+540*0.5=270, and page 1 at position
		// 0 with offset 0.5 gives 540+(0.5-1)*540=270, so both directions agree; other cases leave
		// the margin unchanged.
		if (tabFragment.currentPage == 0 && position == 0) {
			lineLayoutParams.leftMargin = (int) (tabFragment.currentPage
					* tabFragment.halfWidth + tabFragment.halfWidth * positionOffset);
		} else if (tabFragment.currentPage == 1 && position == 0) {
			lineLayoutParams.leftMargin = (int) (tabFragment.currentPage
					* tabFragment.halfWidth + (positionOffset - 1)
					* tabFragment.halfWidth);
		}
		tabFragment.indicatorLine.setLayoutParams(lineLayoutParams);
	}

	@Override
	public void onPageSelected(int position) {
		// Both tabs go back to the normal colour first, so only the selected one ends up
		// highlighted.
		tabFragment.resetTabColors();
		switch (position) {
		case 0:
			tabFragment.leftTabText.setTextColor(tabFragment.getResources()
					.getColor(R.color.colorTextSelect));
			break;
		case 1:
			tabFragment.rightTabText.setTextColor(tabFragment.getResources()
					.getColor(R.color.colorTextSelect));
			break;
		default:
			break;
		}
		// currentPage is written last, so onPageScrolled uses the new page only from the next
		// scroll on.
		tabFragment.currentPage = position;
	}
}
