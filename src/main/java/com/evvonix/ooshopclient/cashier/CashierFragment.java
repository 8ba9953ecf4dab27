/*
 * Hosts two cashier panes, ImmediateCashierFragment and RecordCashierFragment, inside
 * fl_cashier_content and switches between them when the bottom tab view reports a click. Each pane
 * is created lazily on first use and added once. After that it is only hidden or shown, so it
 * keeps its state across switches. initView must run before initData or any tab click, because it
 * sets fragmentManager and both of those use it.
 */
package com.evvonix.ooshopclient.cashier;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.TabLineBottom1View;

@SuppressLint("InflateParams")
public class CashierFragment extends BaseFragment implements TabLineBottom1View.TabLineBottomViewClickListener {

    private TabLineBottom1View tabLineBottom;//切换显示的fragment的title

    private RecordCashierFragment recordFragment;//交易记录fragment对象
    private ImmediateCashierFragment immediateFragment;//实时收款fragment对象
    private FragmentManager fragmentManager;

    /**
     * 隐藏Fragment
     *
     * @param transaction Fragment事务
     */
    private void hideFragments(FragmentTransaction transaction) {

        // Hides whichever panes already exist; a null pane has never been added, so there is
        // nothing to hide.
        if (null != immediateFragment)
            transaction.hide(immediateFragment);

        if (null != recordFragment)
            transaction.hide(recordFragment);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_cashier, null);
        return view;
    }//实例化rootView

    @Override
    public void initData() {
        // Shows the immediate-payment pane by default. It is added on the first call and only
        // shown on later calls, so it is never added twice.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (immediateFragment == null) {
            immediateFragment = new ImmediateCashierFragment();
            transaction.add(R.id.fl_cashier_content, immediateFragment);
        } else {
            transaction.show(immediateFragment);
        }

        transaction.commit();//最后，提交事务
    }//初始化数据

    @Override
    public void initView() {
        tabLineBottom = (TabLineBottom1View) rootView.findViewById(R.id.tlbv_cashier);
        //获取fragment manager管理器
        fragmentManager = getActivity().getFragmentManager();
    }//findViewById

    @Override
    public void initListener() {
        leftText.setText("收款");
        leftIcon.setBackgroundResource(R.drawable.kuan_mini);
        //tab line bottom点击监听器
        tabLineBottom.setTabLineBottomViewClickListener(this);
    }//设置监听器

    public void selectLeftTab(){
        // Simulates a tap on the left tab frame, so the switch goes through the same path as a
        // real tap; selectRightTab does the same for the right frame.
        tabLineBottom.findViewById(R.id.fl_linebt_left).performClick();
    }

    public void selectRightTab(){
        tabLineBottom.findViewById(R.id.fl_linebt_right).performClick();
    }

    @Override
    public void onTabLineBottomViewClick(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every pane first leaves only the one chosen below visible. For example, the first
        // tap on the right tab hides the immediate pane, then creates the record pane and adds it.
        hideFragments(transaction);

        switch (v.getId()) {
            case R.id.fl_linebt_left:
                if (immediateFragment == null) {
                    immediateFragment = new ImmediateCashierFragment();
                    transaction.add(R.id.fl_cashier_content, immediateFragment);
                } else {
                    transaction.show(immediateFragment);
                }//实时收款fragment
                break;
            case R.id.fl_linebt_right:
                if (recordFragment == null) {
                    recordFragment = new RecordCashierFragment();
                    transaction.add(R.id.fl_cashier_content, recordFragment);
                } else {
                    transaction.show(recordFragment);
                }//交易记录fragment
                break;
        }//根据点击的tab切换显示的fragment
        // If the id matches neither tab, both panes stay hidden and the commit still runs.
        transaction.commit();
    }//tab line bottom view点击监听接口方法
}
