/*
 * Filters the courier list as the search box changes. Non-empty text hides the hot section and
 * shows only matching names under a search-results title. Empty text restores the hot section, the
 * all-couriers title and the full list. allNames itself is never changed.
 */
package com.evvonix.ooshopclient.activity.delivery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

class DeliverySearchWatcher implements TextWatcher {
    final SelectDeliveryActivity activity;

    DeliverySearchWatcher(SelectDeliveryActivity selectDeliveryActivity) {
        this.activity = selectDeliveryActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.activity.filterEdit.getText().length() != 0) {
            ArrayList<String> names = new ArrayList<String>();
            this.activity.hotTitle.setVisibility(View.GONE);
            this.activity.hotGridView.setVisibility(View.GONE);
            int i;
            for (i = 0; i < this.activity.allNames.size(); ++i) {
                // Matching is a case-sensitive substring test: typing "ab" keeps "xaby" but drops
                // "ba". A fresh list is built on every edit.
                if ((this.activity.allNames.get(i)).contains(
                        this.activity.filterEdit.getText().toString())) {
                    names.add(this.activity.allNames.get(i));
                }
            }

            this.activity.allTitle.setText("搜索结果");
            this.activity.allAdapter.setItems(names);
        } else {
            this.activity.hotTitle.setVisibility(View.VISIBLE);
            this.activity.hotGridView.setVisibility(View.VISIBLE);
            this.activity.allTitle.setText("全部快递");
            this.activity.allAdapter.setItems(this.activity.allNames);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
