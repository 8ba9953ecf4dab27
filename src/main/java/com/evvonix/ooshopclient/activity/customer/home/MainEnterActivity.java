/*
 * Runs the customer shop as a web page in a WebView and lets that page start payments. Page script
 * calls pay through the bridge named ooshop, pay posts the order to the server, and the reply's
 * callback is built with the pay type so the WeChat or Alipay path can follow. startWxPay and
 * startAlipay turn the server's payment data into a WeChat PayReq or an Alipay order string.
 * onCreate also posts a version check and registers a broadcast receiver that onDestroy
 * unregisters, so those two calls stay paired over the activity's life.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.customer.home.bean.WXData;
import com.evvonix.ooshopclient.activity.customer.home.bean.WXDataDetail;
import com.evvonix.ooshopclient.activity.customer.home.bean.ZFBData;
import com.evvonix.ooshopclient.activity.customer.home.bean.ZFBDataDetail;
import com.evvonix.ooshopclient.utils.DialogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.http.entity.StringEntity;

/**
 * Customer web shop: shows the shop page, pays its orders with WeChat or Alipay and checks for a
 * new version of the app.
 */
public class MainEnterActivity extends Activity {
    /**
     * Links starting with this prefix stay in the web view (see ShopWebViewClient); SHOP_URL
     * starts with it, so the start page and its bridge load inside.
     */
    static final String SHOP_SITE = "https://203.0.113.10/";
    static final String SHOP_URL = SHOP_SITE + "customer/index.html";
    /**
     * post appends the path directly, so this base must end with a slash: "payInfo" becomes API +
     * "payInfo".
     */
    static final String API = "http://203.0.113.10/restful/appvcmProxyService/customer/";
    /**
     * The same id creates the API, registers the app and fills the request's appId.
     */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    WebView webView;
    Handler handler = new PayResultHandler(this);
    private HttpUtils httpUtils;
    private WXResultReceiver wxResultReceiver;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_enter);
        // Every request sent by post shares this one HttpUtils, with a 30000 ms (30 s) timeout.
        httpUtils = new HttpUtils(30000);
        webView = (WebView) findViewById(R.id.wv_main_enter);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ShopWebViewClient(this));
        // Page script reaches this activity as window.ooshop; only methods marked
        // @JavascriptInterface, here pay, can be called from it.
        webView.addJavascriptInterface(this, "ooshop");
        webView.loadUrl(SHOP_URL);
        // Registered here and unregistered in onDestroy; dropping one of the pair would leak the
        // receiver or make unregisterReceiver throw.
        wxResultReceiver = new WXResultReceiver(this);
        registerReceiver(wxResultReceiver, new IntentFilter(WXResultReceiver.ACTION));
        // The version check sends an empty data object, so the body is {"data":{}}.
        post("versionUpdate", new JSONObject(), new VersionCheckCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always asks for confirmation instead of leaving or going back in the page
            // history; returning true stops the default handling that would finish the activity.
            DialogUtils.showDialog(this, "提示", 0, "确定要退出吗?", new FinishActivityListener(this),
                    new DismissDialogListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wxResultReceiver);
        super.onDestroy();
    }

    /** Called by the shop page: payType "1" WeChat, "2" Alipay. */
    @JavascriptInterface
    public void pay(String orderCode, String payType) {
        // WebView calls bridge methods on its own background thread, not the main thread, and the
        // request below is sent asynchronously. For order 201605210012 paid with WeChat the body
        // is {"data":{"orderCode":"201605210012","payType":"1"}}.
        JSONObject data = new JSONObject();
        data.put("orderCode", orderCode);
        data.put("payType", payType);
        post("payInfo", data, new PayInfoCallback(this, payType));
    }

    /**
     * Wraps data under a "data" key and sends it as a UTF-8 JSON POST body to API + path; xUtils
     * then calls callBack on success or on failure.
     */
    private void post(String path, JSONObject data, RequestCallBack<String> callBack) {
        JSONObject obj = new JSONObject();
        obj.put("data", data);
        RequestParams params = new RequestParams();
        StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
        entity.setContentType("application/json");
        params.setBodyEntity(entity);
        httpUtils.send(HttpRequest.HttpMethod.POST, API + path, params, callBack);
    }

    /**
     * With no data in the reply only the server's msg is shown and nothing is started; otherwise
     * each PayReq field except appId is copied as the server sent it, the sign included, so
     * nothing is signed on the device.
     */
    void startWxPay(WXData wxData) {
        WXDataDetail d = wxData.getData();
        if (d == null) {
            Toast.makeText(this, wxData.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = d.getWxpartnerid();
        req.prepayId = d.getWxprepayid();
        req.nonceStr = d.getNoncestr();
        req.timeStamp = d.getTimestamp();
        req.packageValue = d.getWxpackage();
        req.sign = d.getSign();
        // false means the request could not be handed to WeChat; true says nothing yet about
        // whether the payment went through.
        if (!api.sendReq(req)) {
            Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds key="value" pairs joined by &: code 7, name Tea and price 0.01 give
     * out_trade_no="7"&subject="Tea"&total_fee="0.01"&notify_url="..." with the server's notify
     * URL last. With no data, only the server's msg is shown.
     */
    void startAlipay(ZFBData zfbData) {
        ZFBDataDetail d = zfbData.getData();
        if (d == null) {
            Toast.makeText(this, zfbData.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        String orderInfo = "out_trade_no=\"" + d.getCode() + "\"&subject=\"" + d.getName() + "\"&total_fee=\""
                + d.getPrice() + "\"&notify_url=\"" + d.getNotifyurl() + "\"";
        // AlipayTask gets the activity and the order string and runs on a new thread, so its work
        // stays off the main thread.
        new Thread(new AlipayTask(this, orderInfo)).start();
    }
}
