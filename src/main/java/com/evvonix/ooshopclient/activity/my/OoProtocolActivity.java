/*
 * Shows the registration agreement, bundled as an asset HTML page, in a WebView titled 用户协议.
 * setListeners looks up the WebView and the dialog layout and must run before loadData. loadData
 * sets the gbk text encoding before loading the page, then attaches OoProtocolWebViewClient.
 */
package com.evvonix.ooshopclient.activity.my;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;

public class OoProtocolActivity extends BaseActivity {
    private WebView protocolWebView;
    LinearLayout dialogLayout; // 用户注册协议弹出框

    @Override
    public void initParams() {
        setContentView(R.layout.activity_ooprotocal);
    }

    @Override
    public void loadData() {
        this.leftSubText.setText("用户协议");
        this.protocolWebView.getSettings().setDefaultTextEncodingName("gbk");// 设置网页显示格式，防止乱码
        this.protocolWebView.loadUrl("file:///android_asset/ooprotocal.htm");
        this.protocolWebView.setWebViewClient(new OoProtocolWebViewClient(this));
    }

    @Override
    public void setListeners() {
        this.protocolWebView = (WebView) findViewById(R.id.wv_ooprotocal);
        this.dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_ooprotocal);
    }

    @Override
    public void initTitle() {
    }
}
