/*
 * Keeps the three-tab header of RefundGoodsSlideActivity in step with its ViewPager. A selected
 * page highlights the label for its index and records the index in currentIndex. Scrolling shifts
 * the underline by setting its left margin from currentIndex, the scroll position and the offset.
 * The listener works directly on the activity's package-private fields, so lineWidth must be set
 * before the user scrolls.
 */
package com.evvonix.ooshopclient.order.refund;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

/**
 * ViewPager事件监听器
 */
class RefundPageListener implements ViewPager.OnPageChangeListener {
    final RefundGoodsSlideActivity activity;
    RefundPageListener(RefundGoodsSlideActivity act){
        activity = act;
    }

    @Override
    public void onPageSelected(int i) {
        // All three labels are reset first, so only the one for index i is highlighted: 0 is left,
        // 1 is center and 2 is right.
        activity.resetTabColors();
        switch (i) {
            case 0:
                activity.leftText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
                break;
            case 1:
                activity.centerText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
                break;
            case 2:
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
                break;
        }
        // Saved last, because onPageScrolled uses it to tell forward drags from backward ones.
        activity.currentIndex = i;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.lineView.getLayoutParams();

        // 根据currentIndex(当前索引)、position和偏移量决定下划线的移动距离
        if (activity.currentIndex == 0 && i == 0)// 当前索引为0，position为0
        {
            // From page 0 toward page 1, the margin grows from 0 up to one lineWidth as v runs
            // from 0 to 1.
            layoutParams.leftMargin = (int) (activity.currentIndex * activity.lineWidth + v * activity.lineWidth);
        }
        else if (activity.currentIndex == 1 && i == 0)// 当前索引为1，position为0
        {
            // Back from page 1, position is 0 and v falls from 1. With lineWidth 360 and v 0.25,
            // the margin is 360 - 270 = 90.
            layoutParams.leftMargin = (int) (activity.currentIndex * activity.lineWidth + (v - 1) * activity.lineWidth);
        }
        else if (activity.currentIndex == 1 && i == 1)// 当前索引为1，position为1
        {
            // From page 1 toward page 2, with lineWidth 360 and v 0.5, the margin is 360 + 180 =
            // 540.
            layoutParams.leftMargin = (int) (activity.currentIndex * activity.lineWidth + v * activity.lineWidth);
        }
        else if (activity.currentIndex == 2 && i == 1)// 当前索引为2，position为1
        {
            // Back from page 2, position is 1 and v falls. For example, 720 + (0.4 - 1) * 360 =
            // 504.
            layoutParams.leftMargin = (int) (activity.currentIndex * activity.lineWidth + (v - 1) * activity.lineWidth);
        }


        // Reapplied even when no branch matched, which keeps the previous margin.
        activity.lineView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
