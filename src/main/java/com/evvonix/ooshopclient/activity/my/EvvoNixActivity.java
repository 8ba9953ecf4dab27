/*
 * Shows the About screen. setListeners finds the version label, then initTitle sets the title and
 * fills the label with the version name from AppVersionUtils, so initTitle depends on setListeners
 * having run first. loadData and onCreate add nothing of their own.
 */
package com.evvonix.ooshopclient.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.utils.AppVersionUtils;

/**
 * 关于页面的Activity
 */
public class EvvoNixActivity extends BaseActivity {
    private TextView versionText;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_oo_yan_jing);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListeners() {
        this.versionText = (TextView) findViewById(R.id.tv_oo_version);
    }

    @Override
    public void initTitle() {
        this.leftSubText.setText("关于示例商城");
        this.versionText.setText("示例商城 V" + AppVersionUtils.getVersionName(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
