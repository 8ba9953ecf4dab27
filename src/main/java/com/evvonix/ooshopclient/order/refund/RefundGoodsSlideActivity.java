/*
 * Returns and refunds screen with three swipeable pages (pending, in progress and processed) under
 * a tab header with a sliding underline one third of the screen wide. setListeners finds the
 * views. initTitle labels the tabs, wires their clicks and sizes the underline. loadData builds
 * the fragments, RefundPagerAdapter and RefundPageListener. initTitle and loadData both use views
 * that setListeners must have found first. Tab clicks and swipes both lead to RefundPageListener,
 * which updates the labels, underline and currentIndex through package-private fields.
 */
package com.evvonix.ooshopclient.order.refund;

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
import com.evvonix.ooshopclient.fragment.refund.AlreadyRefundFragment;
import com.evvonix.ooshopclient.fragment.refund.ProcessingRefundFragemnt;
import com.evvonix.ooshopclient.fragment.refund.WaitingRefundFragment;
import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsSlideActivity extends BaseActivity{
    private LinearLayout leftLayout5;
    private LinearLayout rightLayout5;
    private LinearLayout centerLayout;
    /**
     * Package-private so that RefundPageListener can recolor these labels.
     */
    TextView leftText;
    TextView rightText;
    TextView centerText;
    /**
     * Last selected page, written by RefundPageListener.onPageSelected and read in its
     * onPageScrolled to choose how the underline moves.
     */
    int currentIndex;
    /**
     * One third of the screen width in pixels. It is both the underline width and how far the
     * underline shifts per page.
     */
    int lineWidth;
    /**
     * The listener casts this view's params to LinearLayout.LayoutParams to set its left margin,
     * so it must sit inside a LinearLayout.
     */
    TextView lineView;
    private ViewPager viewPager;

    List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    private WaitingRefundFragment waitingFragment;//待处理fragment
    private ProcessingRefundFragemnt processingFragment;//处理中fragment
    private AlreadyRefundFragment alreadyFragment;//已处理fragment

    private void initLineWidth() {
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        defaultDisplay.getMetrics(displayMetrics);


        // Integer division: a 1080-pixel screen gives 360, and a 1081-pixel screen gives 360 as
        // well.
        lineWidth = displayMetrics.widthPixels / 3;// 屏幕宽度的1/3

        ViewGroup.LayoutParams layoutParams = lineView
                .getLayoutParams();
        layoutParams.width = lineWidth;// width设为屏幕1/3
        lineView.setLayoutParams(layoutParams);
    }

    /**
     * Shared by onClick and RefundPageListener; it clears all three labels so that a single
     * highlighted one can be set afterwards.
     */
    final void resetTabColors() {
        leftText.setTextColor(getResources().getColor(R.color.colorText));
        rightText.setTextColor(getResources().getColor(R.color.colorText));
        centerText.setTextColor(getResources().getColor(R.color.colorText));
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_slide_refundgoods);
    }

    @Override
    public void loadData() {
        waitingFragment = new WaitingRefundFragment();
        processingFragment = new ProcessingRefundFragemnt();
        alreadyFragment = new AlreadyRefundFragment();

        // Index 0 is pending, 1 is in progress and 2 is processed, which matches the left, center
        // and right tabs used by onClick and the listener.
        fragments = new ArrayList<>();
        fragments.add(waitingFragment);
        fragments.add(processingFragment);
        fragments.add(alreadyFragment);

        pagerAdapter = new RefundPagerAdapter(this, getFragmentManager());

        // viewPager comes from setListeners; without it this call fails.
        viewPager.setAdapter(pagerAdapter);

        // Keeps the labels and underline in step when the user swipes rather than taps.
        viewPager.setOnPageChangeListener(new RefundPageListener(this));
    }

    @Override
    public void setListeners() {
        leftLayout5=(LinearLayout)findViewById(R.id.id_ll_left);
        rightLayout5=(LinearLayout)findViewById(R.id.id_ll_right);
        centerLayout=(LinearLayout)findViewById(R.id.id_ll_center);

        leftText=(TextView)findViewById(R.id.id_tv_left);
        rightText=(TextView)findViewById(R.id.id_tv_right);
        centerText=(TextView)findViewById(R.id.id_tv_center);

        lineView=(TextView)findViewById(R.id.tv_line);
        viewPager=(ViewPager)findViewById(R.id.vp_refundgoods_content);
    }

    @Override
    public void initTitle() {
        leftSubText.setText("退款退货");
        leftText.setText("待处理");
        centerText.setText("处理中");
        rightText.setText("已处理");
        leftLayout5.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
        rightLayout5.setOnClickListener(this);

        initLineWidth();
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Resets before the switch, so an id that matches no case leaves every label plain.
        resetTabColors();
        // Right maps to page 2 and center to page 1. setCurrentItem fires onPageSelected when the
        // page changes, and that repeats the coloring and updates currentIndex.
        switch (v.getId()){
            case R.id.id_ll_left :
                leftText.setTextColor(getResources().getColor(R.color.colorTextSelect));
                viewPager.setCurrentItem(0,true);
                break;
            case R.id.id_ll_right:
                rightText.setTextColor(getResources().getColor(R.color.colorTextSelect));
                viewPager.setCurrentItem(2,true);
                break;
            case R.id.id_ll_center:
                centerText.setTextColor(getResources().getColor(R.color.colorTextSelect));
                viewPager.setCurrentItem(1,true);
                break;
        }
    }
}
