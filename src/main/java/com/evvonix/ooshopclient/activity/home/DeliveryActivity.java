/*
 * Hosts two delivery fragments, waiting and already shipped, in one container and switches between
 * them from a bottom tab bar. Each fragment is created the first time its tab is chosen and
 * afterwards only hidden and shown, so it keeps its state; initData shows the waiting tab first.
 * Other screens can drive it through clickLeftTab, clickRightTab and refreshAlreadyFragment.
 */
package com.evvonix.ooshopclient.activity.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.fragment.delivery.AlreadyDeliveryFragment;
import com.evvonix.ooshopclient.fragment.delivery.WaitingDeliveryFragment;
import com.evvonix.ooshopclient.view.TabLineBottom1View;

public class DeliveryActivity extends BaseActivity implements TabLineBottom1View.TabLineBottomViewClickListener {
    private TabLineBottom1View tabLineBottomView;
    // 因需要隐藏所有Fragment，因此需要用到FragmentManager
    private FragmentManager fragmentManager;
    //界面底部等待配货Fragment
    private WaitingDeliveryFragment waitingFragment;
    //    已发货Fragment
    private AlreadyDeliveryFragment alreadyFragment;

    /**
     * Hides whichever fragments exist; a null field means that tab was never opened, so there is
     * nothing to hide.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (waitingFragment != null) {
            ft.hide(waitingFragment);
        }
        if (alreadyFragment != null) {
            ft.hide(alreadyFragment);
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_delivery);
        fragmentManager = getFragmentManager();
    }

    @Override
    public void initData() {
        //设置第一次Fragment显示
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is added without a tag, so this field is the only reference the activity
        // keeps to it.
        if (waitingFragment == null) {
            waitingFragment = new WaitingDeliveryFragment();
            ft.add(R.id.fl_delivery_content, waitingFragment);
        } else {
            ft.show(waitingFragment);
        }
        ft.commit();
    }

    @Override
    public void initViews() {
        tabLineBottomView = (TabLineBottom1View) findViewById(R.id.tlbv_delivery_click);
    }

    @Override
    public void initTitle() {
        tabTitleText.setText("物流订单发货");
        // Registers this activity so that taps on the bar arrive in onTabLineBottomViewClick.
        tabLineBottomView.setTabLineBottomViewClickListener(this);
    }

    //模仿点击底部 "待配货" 按钮
    public void clickLeftTab() {
        // performClick runs whatever click listener the bar has put on its left cell, just as a
        // real tap would.
        tabLineBottomView.findViewById(R.id.fl_linebt_left).performClick();
    }

    //模仿点击底部 "已发货" 按钮
    public void clickRightTab() {
        tabLineBottomView.findViewById(R.id.fl_linebt_right).performClick();
    }

    //刷新已发货Fragment
    public void refreshAlreadyFragment() {
        // Skipped until the shipped tab has been opened once, because the fragment does not exist
        // before then.
        if (alreadyFragment != null) {
            alreadyFragment.refresh();
        }
    }

    @Override
    public void onTabLineBottomViewClick(View view) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding everything first means only the fragment picked below stays visible; an id that
        // matches no case leaves the container empty after the commit.
        hideAllFragments(ft);
        //开始为Fragment界面的逻辑操作
        switch (view.getId()) {
            //界面底部等待配货Fragment
            case R.id.fl_linebt_left:
                if (waitingFragment == null) {
                    waitingFragment = new WaitingDeliveryFragment();
                    ft.add(R.id.fl_delivery_content, waitingFragment);
                } else {
                    ft.show(waitingFragment);
                }
                break;

            //            已发货Fragment
            case R.id.fl_linebt_right:
                if (alreadyFragment == null) {
                    alreadyFragment = new AlreadyDeliveryFragment();
                    ft.add(R.id.fl_delivery_content, alreadyFragment);
                } else {
                    ft.show(alreadyFragment);
                }
                break;
        }
        ft.commit();
    }
}
