/*
 * Shows the result screen of a shop application, titled 申请入驻. Its single button closes the screen
 * with finish(). setListeners looks up that button and must run before initTitle attaches the
 * click handler to it.
 */
package com.evvonix.ooshopclient.activity.my;

import android.view.View;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;

public class ApplyInOoResultActivity extends BaseActivity {
    private TextView submitButton;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_applyinoo_result);
    }

    @Override
    public void loadData() {
        this.leftSubText.setText("申请入驻");
    }

    @Override
    public void setListeners() {
        this.submitButton = (TextView) findViewById(R.id.tv_applyresult_submit);
    }

    @Override
    public void initTitle() {
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_applyresult_submit:
                finish();
                break;
        }

    }
}
