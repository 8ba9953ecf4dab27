/*
 * Runs when the delayed message from SelectDeliveryActivity.loadData arrives. It swaps the loading
 * layout for the list content and binds both adapters to the name lists. It ignores message.what,
 * so any message sent to it does the same.
 */
package com.evvonix.ooshopclient.activity.delivery;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.HotDeliveryAdapter2;

class DeliveryMessageHandler extends Handler {
    final SelectDeliveryActivity activity;

    DeliveryMessageHandler(SelectDeliveryActivity selectDeliveryActivity) {
        this.activity = selectDeliveryActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.activity.contentScroll.setVisibility(View.VISIBLE);
        this.activity.dialogLayout.setVisibility(View.GONE);
        this.activity.searchLayout.setVisibility(View.VISIBLE);
        // A new hot adapter is built on each message, while allAdapter is reused and only given
        // the full list.
        this.activity.hotAdapter = new HotDeliveryAdapter2(this.activity,
                this.activity.hotNames);
        this.activity.hotGridView.setAdapter(this.activity.hotAdapter);
        this.activity.allAdapter.setItems(this.activity.allNames);
        this.activity.allListView.setAdapter(this.activity.allAdapter);
        this.activity.hotGridView.setOnItemClickListener(this.activity);
    }
}
