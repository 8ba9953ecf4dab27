/*
 * Shows pickup orders in two tabs, waiting and already taken, as fragments that share
 * fl_take_content. initParams gets the fragment manager, and loadData opens the waiting tab.
 * Clicks on the bottom tab line go to onTabLineBottomViewClick, which hides every created fragment
 * and then adds or shows the selected one in a single transaction. selectLeftTab and
 * selectRightTab switch tabs from code by simulating a click on the tab's view.
 */
package com.evvonix.ooshopclient.activity.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.fragment.take.AlreadyTakeFragment;
import com.evvonix.ooshopclient.fragment.take.WaitingTakeFragment;
import com.evvonix.ooshopclient.view.TabLineBottom1View;

public class TakeActivity extends BaseActivity implements TabLineBottom1View.TabLineBottomViewClickListener {

    private FragmentManager fragmentManager;
    private TabLineBottom1View tabLineView;

    private WaitingTakeFragment waitingFragment;
    private AlreadyTakeFragment alreadyFragment;

    /**
     * A null fragment has never been added, so only existing fragments are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (waitingFragment != null) {
            transaction.hide(waitingFragment);
        }
        if (alreadyFragment != null) {
            transaction.hide(alreadyFragment);
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_take);
        fragmentManager = getFragmentManager();
    }

    @Override
    public void loadData() {
        // The waiting tab is the initial one. If its fragment already exists it is just shown;
        // nothing else is hidden here.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (waitingFragment == null) {
            waitingFragment = new WaitingTakeFragment();
            transaction.add(R.id.fl_take_content, waitingFragment);
        } else {
            transaction.show(waitingFragment);
        }
        transaction.commit();
    }

    @Override
    public void setListeners() {
        tabLineView = (TabLineBottom1View) findViewById(R.id.tlbv_take_click);
    }

    @Override
    public void initTitle() {
        leftSubText.setText("自提订单验证");
        // Routes tab clicks to onTabLineBottomViewClick.
        tabLineView.setTabLineBottomViewClickListener(this);
    }

    /**
     * 选中左边
     */
    public void selectLeftTab() {
        // performClick runs whatever listener the tab view holds, as a user tap would, instead of
        // calling onTabLineBottomViewClick directly.
        View leftView = tabLineView.findViewById(R.id.fl_linebt_left);
        leftView.performClick();
    }

    /**
     * 选中右边
     */
    public void selectRightTab() {
        tabLineView.findViewById(R.id.fl_linebt_right).performClick();
    }

    @Override
    public void onTabLineBottomViewClick(View v) {
        // Example: the first right tap hides the waiting fragment and adds AlreadyTakeFragment. A
        // later left tap hides both fragments and shows the existing waiting one, and each
        // fragment keeps its state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (v.getId()) {
            case R.id.fl_linebt_left:
                if (waitingFragment == null) {
                    waitingFragment = new WaitingTakeFragment();
                    transaction.add(R.id.fl_take_content, waitingFragment);
                } else {
                    transaction.show(waitingFragment);
                }
                break;
            case R.id.fl_linebt_right:
                if (alreadyFragment == null) {
                    alreadyFragment = new AlreadyTakeFragment();
                    transaction.add(R.id.fl_take_content, alreadyFragment);
                } else {
                    transaction.show(alreadyFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }
}
