/*
 * Hosts three refund fragments, waiting, processing and refunded, in one container and switches
 * between them from a bottom tab bar. Each fragment is added with a fixed tag, which lets initData
 * pick up fragments the FragmentManager brought back after the activity was recreated instead of
 * stacking new copies. Fragments are built on first use and then only hidden or shown, so each
 * keeps its state. Other screens can select tabs or refresh the processing and refunded lists
 * through the public methods.
 */
package com.evvonix.ooshopclient.activity.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.fragment.refund.AlreadyRefundFragment;
import com.evvonix.ooshopclient.fragment.refund.ProcessingRefundFragemnt;
import com.evvonix.ooshopclient.fragment.refund.WaitingRefundFragment;
import com.evvonix.ooshopclient.view.TabLineBottom1View;

//退款退货的Acitivity
public class RefundGoodsActivity extends BaseActivity implements TabLineBottom1View.TabLineBottomViewClickListener {
    private TabLineBottom1View tabLineBottomView;
    // 因需要隐藏所有Fragment，因此需要用到FragmentManager
    private FragmentManager fragmentManager;
    //界面底部待退货Fragment
    private WaitingRefundFragment waitingFragment;
    //处理中Fragment
    private ProcessingRefundFragemnt processingFragment;
    //已退货Fragment
    private AlreadyRefundFragment alreadyFragment;

    /**
     * Hides each fragment that exists; a null field means its tab has not been opened in this
     * activity instance and was not restored.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (waitingFragment != null) {
            ft.hide(waitingFragment);
        }

        if (processingFragment != null) {
            ft.hide(processingFragment);
        }

        if (alreadyFragment != null) {
            ft.hide(alreadyFragment);
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_refundgoods);
        fragmentManager = getFragmentManager();
    }

    @Override
    public void initData() {
        //设置第一次Fragment显示
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fragments restored after a configuration change are found by tag and hidden.
        waitingFragment = (WaitingRefundFragment) fragmentManager.findFragmentByTag("waiting");
        processingFragment = (ProcessingRefundFragemnt) fragmentManager.findFragmentByTag("processing");
        alreadyFragment = (AlreadyRefundFragment) fragmentManager.findFragmentByTag("already");
        // Restored fragments may come back visible, so all of them are hidden before the waiting
        // tab is shown, leaving exactly one visible.
        hideAllFragments(ft);
        if (waitingFragment == null) {
            waitingFragment = new WaitingRefundFragment();
            // The tag strings here and in onTabLineBottomViewClick must match the ones looked up
            // above, or a restored copy would be missed and a second one added.
            ft.add(R.id.fl_refund_content, waitingFragment, "waiting");
        } else {
            ft.show(waitingFragment);
        }
        ft.commit();
    }

    @Override
    public void initViews() {
        tabLineBottomView = (TabLineBottom1View) findViewById(R.id.tlbv_refund_click);

    }

    @Override
    public void initTitle() {
        tabTitleText.setText("退款退货");
        tabLineBottomView.setTabLineBottomViewClickListener(this);

    }

    //模仿点击底部 "待退货" 按钮
    public void clickLeftTab() {
        tabLineBottomView.findViewById(R.id.fl_linebt_left).performClick();
    }

    //模仿点击底部 "已退货" 按钮
    public void clickRightTab() {
        tabLineBottomView.findViewById(R.id.fl_linebt_right).performClick();
    }

    //模仿点击底部 "处理中" 按钮
    public void clickCenterTab() {
        // Selects the middle tab by running the click listener the bar put on its center cell.
        tabLineBottomView.findViewById(R.id.fl_linebt_center).performClick();
    }

    // 刷新处理中Fragment
    public void refreshProcessingFragment() {
        // Does nothing until the processing tab has been opened or restored, because the fragment
        // is only built on demand.
        if (processingFragment != null) {
            processingFragment.refresh();
        }
    }

    // 刷新已退货Fragment
    public void refreshAlreadyFragment() {
        if (alreadyFragment != null) {
            alreadyFragment.refresh();
        }
    }

    @Override
    public void onTabLineBottomViewClick(View view) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding all first keeps only the chosen fragment visible; an id outside the three cases
        // commits with everything hidden.
        hideAllFragments(ft);
        //开始为Fragment界面的逻辑操作
        switch (view.getId()) {
            //界面底部待退货Fragment
            case R.id.fl_linebt_left:
                if (waitingFragment == null) {
                    waitingFragment = new WaitingRefundFragment();
                    ft.add(R.id.fl_refund_content, waitingFragment, "waiting");
                } else {
                    ft.show(waitingFragment);
                }
                break;
            //处理中Fragment
            case R.id.fl_linebt_center:
                if (processingFragment == null) {
                    processingFragment = new ProcessingRefundFragemnt();
                    ft.add(R.id.fl_refund_content, processingFragment, "processing");
                } else {
                    ft.show(processingFragment);
                }
                break;
            // 已退货Fragment
            case R.id.fl_linebt_right:
                if (alreadyFragment == null) {
                    alreadyFragment = new AlreadyRefundFragment();
                    ft.add(R.id.fl_refund_content, alreadyFragment, "already");
                } else {
                    ft.show(alreadyFragment);
                }
                break;
        }

        // One commit applies the hides and the show or add together.
        ft.commit();
    }
}
