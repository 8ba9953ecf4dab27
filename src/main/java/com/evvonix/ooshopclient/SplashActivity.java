/*
 * Acts as the launch screen. On first run it hands straight over to HomeGuideActivity; otherwise
 * it waits two seconds and then moves to MainEnterActivity, unless the user picks the buy or shop
 * button first. initViews decides the branch and posts hideRunnable to splashHandler. The runnable
 * calls hideSplash, which sends message 1000, and SplashHandler turns that message into the
 * hand-over. Every path out goes through finish, which removes the pending runnable so no second
 * hand-over fires. onCreate also configures the HTTP client and starts loading the product list.
 */
package com.evvonix.ooshopclient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

import app.repository.sqlite.CatalogSqliteDao;

public class SplashActivity extends Activity implements android.view.View.OnClickListener {

    @SuppressLint("HandlerLeak")
    private Handler splashHandler = new SplashHandler(this);
    private RelativeLayout splashContainer;
    private TextView pressButton;
    private SplashHideRunnable hideRunnable;
    private HttpUtils httpUtils;
    private TextView buyButton;
    private TextView shopButton;

    CatalogSqliteDao helper;
    LinearLayout selectLayout;

    private void hideSplash() {
        // Message 1000 is only queued here, so SplashHandler handles it after this method returns
        // and the animation below has started.
        splashHandler.sendEmptyMessage(1000);
        // Slides the container in from one full width to the right. For a 1080 px wide container
        // it starts 1080 px to the right and reaches its place after 300 ms.
        TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setDuration(300);
        animation1.setAnimationListener(new PrefUtils(this));
        splashContainer.startAnimation(animation1);
    }

    private void initViews() {
        splashContainer = (RelativeLayout) findViewById(R.id.id_ll_splash_contains);
        pressButton = (TextView) findViewById(R.id.id_btn_splash_press);
        pressButton.setOnClickListener(this);
        selectLayout = (LinearLayout) findViewById(R.id.ll_select);
        buyButton = (TextView) findViewById(R.id.tv_buy);
        shopButton = (TextView) findViewById(R.id.tv_shop);

        buyButton.setOnClickListener(new EnterMainClickListener(this));

        shopButton.setOnClickListener(new LoginClickListener(this));
        boolean isFirstRun = SharedPrefsUtil.getBooleanOrTrue(this, "home_config", "HomeGuide11");
        // Created before the branch so finish can always remove it, including on the guide path.
        hideRunnable = new SplashHideRunnable();
        // the guide is shown until HomeGuideActivity stores false for this key
        if (!isFirstRun) {
            splashHandler.postDelayed(hideRunnable, 2000);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, HomeGuideActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void loadProductList() {
        httpUtils.send(HttpRequest.HttpMethod.GET, "http://203.0.113.10/restful/appvcmProxyService/product/productTypeAndBrandList", new ProductTypeListCallBack(this));
    }

    public class SplashHideRunnable implements Runnable {

        @Override
        public void run() {
            hideSplash();
        }

    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_btn_splash_press:
                // Stops the slide animation on the container; it does not cancel the pending
                // hand-over.
                splashContainer.clearAnimation();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
        // Sets 30 s timeouts, one retry, and a cache expiry of 0 ms for both current and default
        // requests.
        httpUtils = new HttpUtils(30000);
        httpUtils.configTimeout(30000);
        httpUtils.configRequestRetryCount(1);
        httpUtils.configCurrentHttpCacheExpiry(0);
        httpUtils.configDefaultHttpCacheExpiry(0);
        helper = new CatalogSqliteDao(this);
        // Runs even when initViews has already finished the activity for the guide;
        // ProductTypeListCallBack receives the response.
        loadProductList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hideRunnable != null) {
                splashHandler.removeCallbacks(hideRunnable);
            }
            finish();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // leaving the splash cancels its pending hand-over
        splashHandler.removeCallbacks(hideRunnable);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }


}
