/*
 * Lets the user pick a courier and returns the choice to the calling activity. loadData fills the
 * name and code lists from string-array resources and posts a delayed message.
 * DeliveryMessageHandler then reveals the content and binds the adapters, and
 * DeliverySearchWatcher filters the full list as the user types; the view fields are
 * package-visible because both helpers read and set them directly. Tapping a hot entry returns its
 * name and code with result code 1002 and closes the screen.
 */
package com.evvonix.ooshopclient.activity.delivery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.view.ClearEditText;
import com.evvonix.ooshopclient.view.MyGridView;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.HotDeliveryAdapter;
import app.adapter.HotDeliveryAdapter2;

import java.util.ArrayList;

public class SelectDeliveryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    MyListView allListView;
    ArrayList<String> allNames;
    HotDeliveryAdapter allAdapter;
    GridView hotGridView;
    TextView hotTitle;
    ArrayList<String> hotNames;
    HotDeliveryAdapter2 hotAdapter;
    TextView allTitle;
    @SuppressLint("HandlerLeak")
    private Handler handler = new DeliveryMessageHandler(this);
    ScrollView contentScroll;
    LinearLayout dialogLayout;
    ClearEditText filterEdit;
    LinearLayout searchLayout;
    /**
     * Parallel to hotNames by index. onItemClick reads both at the same position, so the two
     * resource arrays need the same order and length.
     */
    private ArrayList<String> hotCodes;

    /**
     * Rebuilds all three lists from resources on each call, replacing any earlier lists instead of
     * appending to them.
     */
    private void loadDeliveryOptions() {
        this.hotNames = new ArrayList<String>();
        this.allNames = new ArrayList<String>();
        this.hotCodes = new ArrayList<String>();
        String[] names = this.getResources().getStringArray(
                R.array.hotdelivery);
        int i;
        for (i = 0; i < names.length; ++i) {
            this.hotNames.add(names[i]);
        }

        names = this.getResources().getStringArray(R.array.delivery_all);
        i = 0;
        while (i < names.length) {
            this.allNames.add(names[i]);
            ++i;
        }

        String[] codes = this.getResources().getStringArray(
                R.array.hotdelivery_code);
        int j;
        for (j = 0; j < codes.length; ++j) {
            this.hotCodes.add(codes[j]);
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_delivery_select);
    }

    @Override
    public void loadData() {
        titleText.setText("选择快递");
        Message message = new Message();
        message.what = 1000;
        // The handler runs at least 1000 ms later on the activity's looper, so the lists filled on
        // the next line are in place before it binds them.
        this.handler.sendMessageDelayed(message, 1000);
        this.loadDeliveryOptions();
    }

    @Override
    public void setListeners() {
        // Creates allAdapter and looks up every view. DeliveryMessageHandler,
        // DeliverySearchWatcher and initTitle all use these fields, so this must run before any of
        // them.
        this.allAdapter = new HotDeliveryAdapter(this);
        this.allListView = (MyListView) this.findViewById(R.id.slhlv_all_delivery);
        this.hotGridView = (MyGridView) this.findViewById(R.id.mgv_hot_delivery);
        this.filterEdit = (ClearEditText) this
                .findViewById(R.id.filter_edit);
        searchLayout = (LinearLayout) this.findViewById(R.id.ll_search);
        this.contentScroll = (ScrollView) this.findViewById(R.id.id_delivery_sv);
        this.dialogLayout = (LinearLayout) this.findViewById(R.id.id_delivery_dialog);
        this.allTitle = (TextView) this.findViewById(R.id.tv_all_delivery);
        this.hotTitle = (TextView) this.findViewById(R.id.tv_hot_delivery);
    }

    @Override
    public void initTitle() {
        // Uses hotGridView and filterEdit, which setListeners assigns, so setListeners has to have
        // run first.
        this.hotGridView.setOnItemClickListener(this);
        this.filterEdit.addTextChangedListener(new DeliverySearchWatcher(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only taps on the hot grid set a result. Position i indexes both hotNames and hotCodes.
        switch (adapterView.getId()) {
            case R.id.mgv_hot_delivery:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result",
                        SelectDeliveryActivity.this.hotNames.get(i));
                bundle.putString("resultCode",
                        this.hotCodes.get(i));
                intent.putExtras(bundle);
                // The caller receives result code 1002, with the picked name under "result" and
                // its code under "resultCode".
                this.setResult(1002, intent);
                break;
        }
        // finish runs for every item click; when the hot grid was tapped, it runs after the result
        // is set.
        this.finish();
    }
}
