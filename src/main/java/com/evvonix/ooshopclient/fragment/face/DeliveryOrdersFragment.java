/*
 * Loads a shop's orders page by page from a remote service and shows them in a pull-to-refresh
 * list. loadPage builds a JSON body from the session's shop id and token, sends it, and hands the
 * reply to a DeliveryOrdersCallback that is given this fragment. reload puts the screen back into
 * its loading state, empties the held orders and asks for page 1. initView must run before
 * initData, because initData calls reload, which reads tipView and loadingLayout.
 */
package com.evvonix.ooshopclient.fragment.face;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.face.DeliveryOrdersData;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

import delivery2.DeliveryOrderAdapter;
import com.evvonix.ooshopclient.session.UserSession;

/**
 * 普通订单
 */
public class DeliveryOrdersFragment extends BaseFragment {

    PullToRefreshScrollView refreshView;
    MyListView listView;
    LinearLayout loadingLayout;
    TextView tipView;

    /**
     * Created once in initData. reload empties this same list rather than replacing it, so
     * anything holding a reference to it sees the clear.
     */
    List<DeliveryOrdersData> orders;
    /**
     * Only reload writes this field, setting it to 1. loadPage reads just its argument and leaves
     * this field unchanged.
     */
    int pageNo = 1;

    DeliveryOrderAdapter adapter;


    /**
     * 根据页码加载数据
     *
     * @param pageNo 页码
     */
    void loadPage(int pageNo) {
        try {
            RequestParams params = new RequestParams();
            JSONObject json = new JSONObject();
            JSONObject object = new JSONObject();
            // For page 1 the body is {"data":{"offlineshopid":shop
            // id,"pageNow":"1","pageSize":"10"},"token":token}, with both numbers sent as strings.
            object.put("offlineshopid", UserSession.offlineShopId);
            object.put("pageNow", String.valueOf(pageNo));
            object.put("pageSize", String.valueOf(10));
            json.put("data", object);
            json.put("token", UserSession.token);
            StringEntity entity = new StringEntity(json.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            params.setBodyEntity(entity);
            // The request goes through httpUtils from the base class, and the reply reaches only
            // the callback.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/scanpay/surfaceOrder", params, new DeliveryOrdersCallback(this));
        } catch (Exception e) {
            // If building the body fails, for example on an unsupported encoding, the error is
            // printed and no request is sent, so the loading view stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_orders_delivery, null);
    }

    @Override
    public void initData() {
        orders = new ArrayList<>();
        reload();
    }

    @Override
    public void initView() {
        this.listView = (MyListView) rootView.findViewById(R.id.mlv_orders_delivery);
        this.refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.ptrsv_orders_delivery);
        this.loadingLayout = (LinearLayout) rootView.findViewById(R.id.id_dialog_orders_delivery);
        this.tipView = (TextView) rootView.findViewById(R.id.tv_tip_orders_delivery);
        this.listView.setVisibility(View.GONE);
        this.tipView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        this.refreshView.setOnRefreshListener(new DeliveryOrdersRefreshListener(this));
        // The (false, true) proxy selects only the bottom loading layout, so these labels apply
        // when the user pulls up at the end of the list.
        this.refreshView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        this.refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入...");
        this.refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("加载更多数据");
    }


    public void reload() {
        if (tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.GONE);
        }
        if (loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // The null check covers a call made before initData has created the list.
        if (orders != null && orders.size() > 0) {
            orders.clear();
        }
        pageNo = 1;
        loadPage(pageNo);
    }
}
