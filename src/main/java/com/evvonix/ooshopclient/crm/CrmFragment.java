/*
 * Shows the current shop's buyers in a pull-to-refresh list, and lets the user either open a
 * buyer's detail screen or tick several buyers while SMS mode is on. loadBuyers requests pages of
 * ten rows as JSON POSTs and hands each reply to BuyerListCallback. initView must run before
 * initData and initListener, because both use the views it looks up. Ticked rows are tracked in
 * checkedItems by list position, and onItemClick tells the two modes apart by the title button's
 * text.
 */
package com.evvonix.ooshopclient.crm;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.CrmBuyerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerListDataItem;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.view.MyListView;
import com.evvonix.ooshopclient.session.UserSession;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class CrmFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    LinearLayout dialogLayout;//加载动画布局
    CrmBuyerAdapter adapter;//买家列表适配器
    List<VcmBuyerListDataItem> buyers;//买家列表
    RelativeLayout containerLayout, tipContainer;//列表的父布局
    PullToRefreshScrollView refreshLayout;//下拉刷新布局
    MyListView listView;//买家列表控件
    TextView tipText, selectAllView;//提示文字和全选选项

    /**
     * Holds the ticked state for each list position; a position that was never touched reads as
     * false, so the array needs no prefill.
     */
    SparseBooleanArray checkedItems;//选中项的存储量
    int pageNum = 1;//列表页数
    boolean selectMode = false;//是否进入选择状态

    /**
     * 加载买家信息
     */
    private void loadBuyers(int requestPageNum) {
        try {
            // The body has the form {data:{offlineshopid, pageNow, pageSize}, token}, with numbers
            // sent as strings; asking for page 2 sends pageNow "2" and pageSize "10".
            String url_buyers = "https://203.0.113.10/restful/appvcmProxyService/buyer/vcmBuyerList";
            RequestParams params = new RequestParams();
            JSONObject object = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("offlineshopid", UserSession.offlineShopId);
            data.put("pageNow", String.valueOf(requestPageNum));
            data.put("pageSize", String.valueOf(10));
            object.put("data", data);
            object.put("token", UserSession.token);

            // The JSON text is encoded as UTF-8, and its content type is set to application/json.
            StringEntity stringEntity = new StringEntity(object.toString(), "UTF-8");
            stringEntity.setContentEncoding("UTF-8");
            stringEntity.setContentType("application/json");
            params.setBodyEntity(stringEntity);
            // The send returns at once; nothing here fills the list, which is left to
            // BuyerListCallback holding this fragment.
            httpUtils.send(HttpRequest.HttpMethod.POST, url_buyers, params, new BuyerListCallback(this));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加进入选择模式后出现的选择控制条
     *
     * @param layout 控制条布局
     */
    private void addActionBar(RelativeLayout layout) {
        // Kept in a field, unlike the SMS button, so code outside this method can reach the
        // select-all view.
        selectAllView = new TextView(getActivity());
        selectAllView.setTextColor(getResources().getColor(R.color.colorMainText));
        selectAllView.setText("全选");
        selectAllView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        selectAllView.setOnClickListener(new SelectAllClickListener(this));
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.leftMargin = DensityUtils.dip2px(getActivity(), 12);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        selectAllView.setGravity(Gravity.CENTER_VERTICAL);

        TextView sendSmsView = new TextView(getActivity());
        sendSmsView.setTextColor(getResources().getColor(R.color.colorMainText));
        sendSmsView.setText("发送短信");
        sendSmsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sendSmsView.setOnClickListener(new SendSmsClickListener(this));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.rightMargin = DensityUtils.dip2px(getActivity(), 12);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sendSmsView.setGravity(Gravity.CENTER_VERTICAL);

        // The bar is 80 dp high, and its top margin is the screen height minus those 80 dp,
        // measured from the top of containerLayout. On a 1920 px screen at density 3, the bar is
        // 240 px tall with a 1680 px top margin.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getActivity().getResources().getDisplayMetrics()));
        params3.topMargin = DensityUtils.getScreenHeight(getActivity()) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getActivity().getResources().getDisplayMetrics());
        layout.setLayoutParams(params3);
        layout.addView(selectAllView, params1);
        layout.addView(sendSmsView, params2);
        layout.setBackgroundColor(Color.parseColor("#f3f3f3"));
        // The passed layout must not already have a parent, since addView rejects a child that is
        // attached elsewhere.
        containerLayout.addView(layout);
    }

    // 供同包的监听器和回调类调用私有方法
    static void invokeAddActionBar(CrmFragment fragment, RelativeLayout layout) {
        fragment.addActionBar(layout);
    }

    static void invokeShowTip(CrmFragment fragment, String tip) {
        fragment.showError(tip);
    }

    /**
     * 显示提示信息
     * @param tip 提示内容
     */
    void showError(String tip){
        // Only visibility changes here; nothing in this method makes the list visible again.
        listView.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
    }

    static void invokeLoadBuyers(CrmFragment fragment, int requestPageNum) {
        fragment.loadBuyers(requestPageNum);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the view is returned unattached and the base class decides
        // where it goes.
        return inflater.inflate(R.layout.fragment_crm, null, false);
    }

    @Override
    public void initData() {
        // Selection state and the buyer list start empty each time this runs, and the adapter is
        // created without any rows.
        checkedItems = new SparseBooleanArray();
        buyers = new ArrayList<>();
        adapter = new CrmBuyerAdapter(getActivity(), bitmapUtils);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Only the first page is requested here.
        loadBuyers(1);
    }

    @Override
    public void initView() {
        dialogLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_crm);
        containerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_contains_crm);
        // Built in code rather than found in the layout file, and not yet attached to anything.
        tipContainer = new RelativeLayout(getActivity());
        listView = (MyListView) rootView.findViewById(R.id.mlv_crm);
        tipText = (TextView) rootView.findViewById(R.id.tv_tip_crm);
        refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_crm);
    }

    @Override
    public void initListener() {
        /**
         * 设置titil栏
         */
        rightLayout.setVisibility(View.VISIBLE);
        rightSubText.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("短信");
        leftIcon.setBackgroundResource(R.drawable.customer_mini);
        leftText.setText("客户列表");
        // The right title button toggles SMS selection mode, and its text is also what onItemClick
        // reads to tell which mode is active.
        rightLayout.setOnClickListener(new SmsModeToggleListener(this));
        leftLayout.setOnClickListener(new EmptyClickListener(this));


        // getLoadingLayoutProxy(false, true) targets only the end loading layout, so these labels
        // apply to pulling up at the bottom of the list.
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        refreshLayout.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        refreshLayout.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
        refreshLayout.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection mode is recognised by the title button reading "取消", not by the selectMode
        // field, so changing that text changes how taps are handled.
        if (rightText.getText().toString().equals("取消")) {
            // The first tap on position 3 finds no entry and reads false, so it tints the row and
            // stores true. A second tap reads true and stores false again.
            if (!checkedItems.get(position)) {//如果没有勾选
                view.setBackgroundColor(Color.parseColor("#f0f0f0"));
                ((ImageView) view.findViewById(R.id.iv_item_crm_selected)).setImageResource(R.drawable.awwew2133);
                checkedItems.put(position, true);
            } else {//已经被勾选
                view.setBackgroundColor(Color.parseColor("#00000000"));
                ((ImageView) view.findViewById(R.id.iv_item_crm_selected)).setImageResource(R.drawable.awe123123);
                checkedItems.put(position, false);
            }
        } else {//进入到个人详细信息界面
            Bundle data = new Bundle();
            // position is used directly as an index into buyers, so buyers must hold the same rows
            // in the same order as the adapter. The buyer is passed serialised under the key
            // "VcmBuyerListDataItem".
            data.putSerializable("VcmBuyerListDataItem", buyers.get(position));
            launchActivityWithBundle(CustomerDetailActivity.class, data);
        }
    }
}
