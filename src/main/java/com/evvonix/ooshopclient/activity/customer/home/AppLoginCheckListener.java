/*
 * Reacts to a choice in the app-type radio group. The proApp button opens the login screen and any
 * other button opens the customer web shop; the chooser then finishes, so back does not return to
 * it.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.content.Intent;
import android.widget.RadioGroup;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;

class AppLoginCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SelectAppLogin activity;

    AppLoginCheckListener(SelectAppLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // shop owner app: login; customer app: the web shop
        Class<?> target = checkedId == R.id.proApp ? LoginNew1Activity.class : MainEnterActivity.class;
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
