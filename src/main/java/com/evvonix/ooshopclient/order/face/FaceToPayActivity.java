/*
 * Order screen with three swipeable order-list pages under a tab header and an underline one third
 * of the screen wide. setListeners finds the views. initTitle labels the tabs, attaches click
 * handling and sizes the underline. loadData creates the fragments, FacePagerAdapter and
 * FacePageListener, and it needs the ViewPager that setListeners found. Tab clicks change the page
 * through the ViewPager, after which FacePageListener updates the labels, the underline and
 * currentIndex through package-private fields.
 */
package com.evvonix.ooshopclient.order.face;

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
import com.evvonix.ooshopclient.fragment.face.DeliveryOrdersFragment;
import com.evvonix.ooshopclient.fragment.face.RegularOrdersFragment;
import com.evvonix.ooshopclient.fragment.face.ToTheOrdersFragment;
import com.evvonix.ooshopclient.utils.viewpager.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 面付订单
 */
public class FaceToPayActivity extends BaseActivity{

    private LinearLayout leftLayout4;
    private LinearLayout rightLayout4;
    private LinearLayout centerLayout;
    /**
     * Package-private so that FacePageListener can recolor these labels when the page changes.
     */
    TextView leftText;
    TextView rightText;
    TextView centerText;
    private  ViewPager viewPager;

    List<Fragment> fragments;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * Underline whose width and left margin are set in code. The listener casts its params to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    TextView lineView;
    /**
     * Pixel width of one tab and of the underline, which is also the distance the underline
     * travels per page.
     */
    int lineWidth;
    /**
     * Last selected page, written by FacePageListener and read by it while scrolling; it is 0
     * before any selection.
     */
    int currentIndex;

    private DeliveryOrdersFragment deliveryFragment;//发货订单fragment
    private RegularOrdersFragment regularFragment;//普通订单fragment
    private ToTheOrdersFragment toTheFragment;//自提订单fragment

    private void initLineWidth() {
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        defaultDisplay.getMetrics(displayMetrics);


        // Integer division, so a 1080-pixel screen gives 360. Any remainder is dropped, so three
        // widths can fall up to two pixels short of the screen.
        lineWidth = displayMetrics.widthPixels / 3;// 屏幕宽度的1/3

        ViewGroup.LayoutParams layoutParams = lineView
                .getLayoutParams();
        layoutParams.width = lineWidth;// width设为屏幕1/3
        lineView.setLayoutParams(layoutParams);
    }

    /**
     * FacePageListener calls this before it highlights the label for the selected page.
     */
    final void resetTabColors() {
        leftText.setTextColor(getResources().getColor(R.color.colorText));
        rightText.setTextColor(getResources().getColor(R.color.colorText));
        centerText.setTextColor(getResources().getColor(R.color.colorText));
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_main_order);
    }

    @Override
    public void loadData() {
        deliveryFragment = new DeliveryOrdersFragment();
        regularFragment = new RegularOrdersFragment();
        toTheFragment = new ToTheOrdersFragment();

        // List order fixes page indexes 0, 1 and 2, which the click handler and the listener map
        // to the left, center and right tabs.
        fragments = new ArrayList<>();
        fragments.add(deliveryFragment);
        fragments.add(regularFragment);
        fragments.add(toTheFragment);

        pagerAdapter = new FacePagerAdapter(this, getFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Registered after the adapter is set, so that the listener's callbacks refer to the pages
        // in this list.
        viewPager.setOnPageChangeListener(new FacePageListener(this));
    }

    @Override
    public void setListeners() {
        leftLayout4=(LinearLayout)findViewById(R.id.id_ll_left);
        rightLayout4=(LinearLayout)findViewById(R.id.id_ll_right);
        centerLayout=(LinearLayout)findViewById(R.id.id_ll_center);

        leftText=(TextView)findViewById(R.id.id_tv_left);
        rightText=(TextView)findViewById(R.id.id_tv_right);
        centerText=(TextView)findViewById(R.id.id_tv_center);
        viewPager=(ViewPager)findViewById(R.id.vp_face_content);

        lineView=(TextView)findViewById(R.id.tv_line);
    }

    @Override
    public void initTitle() {
        leftSubText.setText("面付订单");
        leftText.setText("普通订单");
        centerText.setText("自提订单");
        rightText.setText("送货订单");
        leftLayout4.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
        rightLayout4.setOnClickListener(this);

        initLineWidth();
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case highlights the clicked label and animates to its page. Right maps to page 2
        // and center to page 1, matching the listener's index-to-label mapping.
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
