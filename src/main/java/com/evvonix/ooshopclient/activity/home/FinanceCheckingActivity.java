/*
 * Shows a shop's reconciliation statement by laying out the screen, heading it with the shop name
 * and address held in UserSession, and posting a bills query for the current shop. The request
 * body is JSON of the form {"data":{"shopId"},"token"}, and the reply is handed to
 * BillsRequestCallback along with this activity. The bill list, adapter, scroll view, dialog
 * layout and tip fields have no access modifier, so code in the same package can reach them.
 */
package com.evvonix.ooshopclient.activity.home;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.finance.FinanceCheckingDataBills;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.FinanceCheckingAdapter;

import com.evvonix.ooshopclient.session.UserSession;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class FinanceCheckingActivity extends BaseActivity {
    private TextView shopNameText;

    private TextView shopAddressText;

    ScrollView scrollView;

    MyListView billsListView;

    FinanceCheckingAdapter billsAdapter;

    List<FinanceCheckingDataBills> bills;

    LinearLayout dialogLayout;

    TextView tipText;

    /**
     * The body is built by hand as UTF-8 JSON with an application/json content type and sent as a
     * POST. A charset failure is only printed, so no request goes out and the user sees nothing.
     */
    private void loadBills() {
        RequestParams rp;
        try {
            rp = new RequestParams();
            JSONObject js = new JSONObject();
            JSONObject jsData = new JSONObject();
            jsData.put("shopId", UserSession.shopId);
            js.put("data", jsData);
            js.put("token", UserSession.token);
            StringEntity se = new StringEntity(js.toString(), "UTF-8");
            se.setContentEncoding("UTF-8");
            se.setContentType("application/json");
            rp.setBodyEntity(se);
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/bill/vcmQueryBills", rp, new BillsRequestCallback(
                    FinanceCheckingActivity.this));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_finance_checking);
    }

    @Override
    public void initData() {
        // Created empty before loadBills, so the field is non-null by the time the request is
        // sent.
        bills = new ArrayList<FinanceCheckingDataBills>();
        loadBills();
    }


    @Override
    public void initViews() {
        billsListView = (MyListView) findViewById(R.id.my_lv_fc);
        scrollView = (ScrollView) findViewById(R.id.sv_finace_checking);
        dialogLayout = (LinearLayout) findViewById(R.id.id_finace_checking_dialog);
        tipText = (TextView) findViewById(R.id.tv_finace_checking_tip);
        shopNameText = (TextView) findViewById(R.id.tv_fc_shop_name);
        shopAddressText = (TextView) findViewById(R.id.tv_fc_shop_address);

    }

    @Override
    public void initTitle() {
        // Reads shopNameText and shopAddressText, so initViews must have run first.
        titleText.setText("财务对账");
        // A null shopName or shopAddress is concatenated as the literal text "null", for example
        // "(null)".
        shopNameText.setText(UserSession.shopName + "对账单");
        shopAddressText.setText("(" + UserSession.shopAddress + ")");
    }

}
