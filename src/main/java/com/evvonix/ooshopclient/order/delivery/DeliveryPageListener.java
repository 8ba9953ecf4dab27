/*
 * Keeps the two-tab header of DeliverySlideActivity in step with its ViewPager. Selecting a page
 * recolors the tab labels and stores the index in the activity's currentIndex, and scrolling
 * slides the underline lineView by changing its left margin. The listener reads and writes the
 * activity's package-private fields directly, so lineWidth must be set before scrolling begins.
 */
package com.evvonix.ooshopclient.order.delivery;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

/**
 * ViewPager事件监听器
 */
class DeliveryPageListener implements ViewPager.OnPageChangeListener {
    final DeliverySlideActivity activity;
    DeliveryPageListener(DeliverySlideActivity act){
        activity = act;
    }

    @Override
    public void onPageSelected(int i) {
        // Both labels go back to the plain color first, so the label for the selected index ends
        // up the one highlighted.
        activity.resetTabColors();
        switch (i) {
            case 0:
                activity.leftText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
                break;
            case 1:
                activity.rightText.setTextColor(activity.getResources().getColor(R.color.colorTextSelect));
                break;
        }
        // Stored after recoloring, because onPageScrolled reads it to tell which way a drag is
        // going.
        activity.currentIndex = i;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.lineView.getLayoutParams();

        // 根据currentIndex(当前索引)、position和偏移量决定下划线的移动距离
        if (activity.currentIndex == 0 && i == 0)// 当前索引为0，position为0
        {
            // Dragging from page 0 toward page 1 makes the offset v run from 0 to 1. With a
            // lineWidth of 540 and v of 0.5, the margin is 270.
            layoutParams.leftMargin = (int) (activity.currentIndex * activity.lineWidth + v * activity.lineWidth);
        }
        else if (activity.currentIndex == 1 && i == 0)// 当前索引为1，position为0
        {
            // Dragging back from page 1 reports position 0, with v falling from 1 to 0. For
            // example, 540 + (0.7 - 1) * 540 = 378, so the line moves left as v shrinks.
            layoutParams.leftMargin = (int) (activity.currentIndex * activity.lineWidth + (v - 1) * activity.lineWidth);
        }


        // Applied even when no branch matched, in which case the previous margin is kept.
        activity.lineView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
