/*
 * Keeps the two-tab header of ProductSlideFragment in step with its ViewPager. Selecting a page
 * recolors the matching tab label and stores the index in currentPage. Scrolling slides
 * indicatorLine by setting its left margin in units of halfWidth.
 */
package com.evvonix.ooshopclient.product;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {

    final ProductSlideFragment fragment;

    ProductPageChangeListener(ProductSlideFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int arg0) {
        System.out.println("onPageSelected");
        fragment.resetTextColors();
        switch (arg0) {
            case 0:
                fragment.leftText4.setTextColor(fragment.getResources().getColor(R.color.colorTextSelect));
                break;
            case 1:
                fragment.rightText5.setTextColor(fragment.getResources().getColor(R.color.colorTextSelect));
                break;
        }
        // onPageScrolled reads currentPage to pick its formula, so this value must be updated on
        // every selection.
        fragment.currentPage = arg0;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        System.out.println("onPageScrolled");
        //获取当前线条的参数
        LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) fragment.indicatorLine.getLayoutParams();
        // Both branches come to halfWidth times the offset: with halfWidth 540 and offset 0.5,
        // page 0 gives 0+270 and page 1 gives 540+540*(-0.5)=270. Any other pair of page and
        // position leaves the margin as it was.
        if (fragment.currentPage==0&&arg0==0){
            //设置原点到当前偏移的距离
            lineLayoutParams.leftMargin = (int) (fragment.currentPage*fragment.halfWidth+fragment.halfWidth*arg1);
        }else if (fragment.currentPage==1&&arg0==0){
            lineLayoutParams.leftMargin = (int) (fragment.currentPage*fragment.halfWidth+fragment.halfWidth*(arg1-1));
        }
        fragment.indicatorLine.setLayoutParams(lineLayoutParams);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        System.out.println("onPageScrollStateChanged");
    }
}
