/*
 * Returns the picker's choice to the calling screen. When selectedIndex is 0 or more, the chosen
 * product and its position go into the result intent; otherwise the intent has no extras. Result
 * code 119 is set in both cases before the activity finishes.
 */
package com.evvonix.ooshopclient.cashier;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class SelectPayProductClickListener implements View.OnClickListener {
    final SelectPayProductActivity activity;

    SelectPayProductClickListener(SelectPayProductActivity selectPayProductActivity) {
        this.activity = selectPayProductActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (activity.selectedIndex >= 0) {
            // selectedIndex must be a valid index into products, and the product object must
            // actually be Serializable, or the cast throws at runtime.
            intent.putExtra("payProduct", (Serializable) activity.products.get(activity.selectedIndex));
            intent.putExtra("returnPos", activity.selectedIndex);
        }
        activity.setResult(119, intent);
        activity.finish();
    }
}
