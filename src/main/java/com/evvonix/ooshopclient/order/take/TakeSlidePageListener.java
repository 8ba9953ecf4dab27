/*
 * Keeps TakeSlideActivity's tab labels and indicator line in step with its ViewPager by writing
 * straight into the activity's fields.
 */
package com.evvonix.ooshopclient.order.take;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

class TakeSlidePageListener implements ViewPager.OnPageChangeListener
{
	final TakeSlideActivity activity;

	TakeSlidePageListener(TakeSlideActivity takeSlideActivity)
	{
		this.activity = takeSlideActivity;
	}

	@Override
	public void onPageSelected(int pageIndex)
	{
		activity.resetTextColors();
		switch (pageIndex)
		{
		case 0:
			activity.leftText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
			break;
		case 1:
			activity.rightText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
			break;
		}
		// Stored for onPageScrolled, which picks its formula by the page the swipe started from.
		activity.currentPage = pageIndex;
	}

	@Override
	public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels)
	{
		// The cast only holds while the indicator's parent is a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.indicatorLine.getLayoutParams();
		// With halfWidth 540 and offset 0.5: from page 0 the margin is 540*0.5+0 = 270, and from
		// page 1 it is (0.5-1)*540+540 = 270, so both directions track the same spot; any other
		// case leaves the margin as it was.
		if (activity.currentPage == 0 && position == 0)
			params.leftMargin = (int) (activity.halfWidth * positionOffset + activity.currentPage * activity.halfWidth);
		else if (activity.currentPage == 1 && position == 0)
			params.leftMargin = (int) ((positionOffset - 1) * activity.halfWidth + activity.currentPage * activity.halfWidth);
		activity.indicatorLine.setLayoutParams(params);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

}
