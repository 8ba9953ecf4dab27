/*
 * Lists the orders of one buyer, whose id arrives in the starting intent, in a pull-to-refresh
 * list. loadData reads the id and, if it is present, requests page 1 through loadOrders, which
 * posts a JSON body and leaves the reply to OrderListCallback. If any part of the intent data is
 * missing, the loading layout is hidden and an error tip is shown instead. setListeners is where
 * the views are looked up, so it must run after initParams sets the content view and before
 * loadData or initTitle use those views.
 */
package com.evvonix.ooshopclient.crm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter2.OrderListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.view.MyListView;
import com.evvonix.ooshopclient.session.UserSession;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class CrmOrderListActivity extends BaseActivity{

    List<Data> orders;
    MyListView listView;
    TextView tipText;
    PullToRefreshScrollView refreshLayout;
    LinearLayout dialogLayout;
    int pageNum = 1;
    OrderListAdapter adapter;
    /**
     * Set only from the intent; it is sent as buyerid in every order request and stays null if the
     * intent carried none.
     */
    private String buyerId;
    /**
     * 加载订单
     */
    private void loadOrders( int requestPage) {
        try {
            String url = "https://203.0.113.10/restful/appvcmProxyService/buyer/buyerOrder";
            RequestParams params = new RequestParams();
            JSONObject object = new JSONObject();
            JSONObject data = new JSONObject();
            // Same body shape as the buyer list request plus buyerid; page 1 is sent as pageNow
            // "1" with pageSize "10".
            data.put("offlineshopid", UserSession.offlineShopId);
            data.put("buyerid",buyerId);
            data.put("pageNow",String.valueOf(requestPage));
            data.put("pageSize",String.valueOf(10));
            object.put("data",data);
            object.put("token", UserSession.token);


            StringEntity stringEntity = new StringEntity(object.toString(), "UTF-8");
            stringEntity.setContentEncoding("UTF-8");
            stringEntity.setContentType("application/json");
            params.setBodyEntity(stringEntity);
            // The send returns at once; results and errors are left to OrderListCallback holding
            // this activity.
            httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new OrderListCallback(this));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    // 供同包的监听器和回调类调用私有方法
    static void invokeShowTip(CrmOrderListActivity activity, String tip) {
        activity.showError(tip);
    }

    /**
     * 显示提示信息
     * @param tip 提示内容
     */
    void showError(String tip) {
        listView.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
    }

    static void invokeLoadOrders(CrmOrderListActivity activity, int requestPage) {
        activity.loadOrders(requestPage);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_crm_order_list);
    }

    @Override
    public void loadData() {

        // Created before the intent checks, so the list exists on the error paths as well.
        orders = new ArrayList<Data>();

        // Each of the three missing cases (no intent, no "bundle" extra, no "buyerid" entry) ends
        // the same way, with the loading layout hidden and an error tip.
        if(getIntent() != null){
            if(getIntent().getBundleExtra("bundle") != null){
                if(getIntent().getBundleExtra("bundle").getSerializable("buyerid") != null){
                    // The stored value must be a String; any other serialisable type would fail
                    // this cast.
                    buyerId = (String) getIntent().getBundleExtra("bundle").getSerializable("buyerid");
                    // The page is reset to 1 so this load starts from the first page.
                    pageNum = 1;
                    loadOrders(pageNum);
                }else{
                    dialogLayout.setVisibility(View.GONE);
                    showError("数据异常！");
                }
            }else{
                dialogLayout.setVisibility(View.GONE);
                showError("数据异常！");
            }
        }else{
            dialogLayout.setVisibility(View.GONE);
            showError("数据异常！");
        }




    }

    @Override
    public void setListeners() {

        // Only looks up views despite the method's name; the error paths in loadData and the
        // refresh setup in initTitle rely on these fields.
        dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_crm_orderlist);
        listView = (MyListView) findViewById(R.id.mlv_crm_orderlist);
        tipText = (TextView) findViewById(R.id.tv_tip_crm_orderlist);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.ptrsv_crm_orderlist);

    }

    @Override
    public void initTitle() {
        leftSubText.setText("订单列表");
        refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        // These labels go only to the end loading layout, the one shown when pulling up at the
        // bottom.
        refreshLayout.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        refreshLayout.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
        refreshLayout.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
    }
}
