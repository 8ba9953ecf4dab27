/*
 * Shows two swipeable pages, a pending-shipment list and a shipped list, under a tab header whose
 * labels and sliding underline follow the current page. setListeners looks up the views. initTitle
 * labels the tabs, wires their clicks and sizes the underline. loadData builds the fragments, the
 * adapter and the page listener. Both initTitle and loadData depend on views found in
 * setListeners. DeliveryPageListener and DeliveryPagerAdapter work on this class's package-private
 * fields.
 */
package com.evvonix.ooshopclient.order.delivery;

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
import com.evvonix.ooshopclient.fragment.delivery.AlreadyDeliveryFragment;
import com.evvonix.ooshopclient.fragment.delivery.WaitingDeliveryFragment;
import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 货物订单发货
 */
public class DeliverySlideActivity extends BaseActivity {
    private LinearLayout leftLayout3;
    private LinearLayout rightLayout3;
    /**
     * Package-private so that DeliveryPageListener can recolor the labels and move the underline.
     */
    TextView leftText;
    TextView rightText;
    TextView lineView;
    /**
     * Underline width in pixels, which is also the distance it moves per page; set by
     * initLineWidth to half the screen width.
     */
    int lineWidth;
    /**
     * Index of the last selected page, written by DeliveryPageListener.onPageSelected; it is 0
     * until the first selection.
     */
    int currentIndex;
    private ViewPager viewPager;

    /**
     * Page order of the pager: index 0 is the waiting list and index 1 the shipped list, matching
     * the left and right tabs.
     */
    List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    private WaitingDeliveryFragment waitingFragment;
    private AlreadyDeliveryFragment alreadyFragment;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_slide_delivery);
    }

    @Override
    public void loadData() {
        waitingFragment = new WaitingDeliveryFragment();
        alreadyFragment = new AlreadyDeliveryFragment();

        fragments = new ArrayList<>();
        fragments.add(waitingFragment);
        fragments.add(alreadyFragment);

        pagerAdapter = new DeliveryPagerAdapter(this, getFragmentManager());

        // viewPager is still null unless setListeners has already run.
        viewPager.setAdapter(pagerAdapter);


        // The listener updates the labels and underline for swipes as well as for tab clicks.
        viewPager.setOnPageChangeListener(new DeliveryPageListener(this));
    }

    @Override
    public void setListeners() {
        leftLayout3 = (LinearLayout) findViewById(R.id.id_ll_left);
        rightLayout3 = (LinearLayout) findViewById(R.id.id_ll_right);

        leftText = (TextView) findViewById(R.id.id_tv_left);
        rightText = (TextView) findViewById(R.id.id_tv_right);

        lineView = (TextView) findViewById(R.id.tv_line);

        viewPager = (ViewPager) findViewById(R.id.vp_delivery_content);

    }

    @Override
    public void initTitle() {
        leftSubText.setText("物流订单发货");
        leftText.setText("待发货");
        rightText.setText("已发货");
        leftLayout3.setOnClickListener(this);
        rightLayout3.setOnClickListener(this);

        initLineWidth();
    }

    private void initLineWidth() {
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        defaultDisplay.getMetrics(displayMetrics);


        // Integer division, so a 1080-pixel-wide screen gives 540 and the underline spans one of
        // the two tabs.
        lineWidth = displayMetrics.widthPixels / 2;// 屏幕宽度的1/2

        ViewGroup.LayoutParams layoutParams = lineView
                .getLayoutParams();
        layoutParams.width = lineWidth;// width设为屏幕1/2
        lineView.setLayoutParams(layoutParams);
    }

    final void resetTabColors() {
        leftText.setTextColor(getResources().getColor(R.color.colorText));
        rightText.setTextColor(getResources().getColor(R.color.colorText));
    }

    /**
     * Lets other code reload the shipped list; it does nothing until loadData has created the
     * fragment.
     */
    public void refreshAlreadyDelivery() {
        if (alreadyFragment != null) {
            alreadyFragment.refresh();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clears both labels before the clicked one is highlighted. When the page actually
        // changes, setCurrentItem also fires onPageSelected, which repeats the same coloring.
        resetTabColors();
        switch (v.getId()) {
            case R.id.id_ll_left:
                leftText.setTextColor(getResources().getColor(R.color.colorTextSelect));
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.id_ll_right:
                rightText.setTextColor(getResources().getColor(R.color.colorTextSelect));
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

}
