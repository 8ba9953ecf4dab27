/*
 * Shows a title-less screen holding two radio buttons in one group, and passes every check change
 * in that group to an AppLoginCheckListener built around this activity.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvonix.ooshopclient.R;

//选择那个app进行登录的activity
public class SelectAppLogin extends Activity {
    private RadioGroup radioGroup;

    RadioButton proAppRadio;

    private RadioButton cusAppRadio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_app);
        RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup);
        proAppRadio = (RadioButton) findViewById(R.id.proApp);

        cusAppRadio = (RadioButton) findViewById(R.id.cusApp);

        group.setOnCheckedChangeListener(new AppLoginCheckListener(this));


    }

}
