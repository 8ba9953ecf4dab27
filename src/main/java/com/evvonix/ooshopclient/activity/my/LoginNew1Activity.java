/*
 * Shows the login screen, fills it from saved credentials and posts a JSON login request. onCreate
 * sets up one HttpUtils instance and binds the views. It then reads the phone and password stored
 * in the "save" preferences and, when both are present, logs in at once, before any listeners are
 * attached. LoginNew1LoginCallback receives the login reply together with this activity.
 * uploadAppUserToken posts values held in UserSession, and onResume refreshes only the phone field
 * from the same preferences.
 */
package com.evvonix.ooshopclient.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.RegisterActivity;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.evvonix.ooshopclient.utils.AppVersionUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 登录界面
 */
public class LoginNew1Activity extends Activity implements View.OnClickListener {
    EditText phoneInput;
    EditText passwordInput;
    /**
     * Last values read from the "save" preferences under keys "u" and "s"; savedPhone is read
     * again on every onResume.
     */
    String savedPhone;
    String savedPassword;
    ImageView phoneClearIcon; // 手机号
    ImageView passwordClearIcon; // 密码
    private TextView registerLink; // 注册
    private TextView forgetPasswordLink; // 忘记密码
    private TextView loginButton; // 登录按钮
    private TextView versionText;
    /**
     * Shared by login and uploadAppUserToken; it is created in onCreate, so neither may run before
     * that.
     */
    private HttpUtils httpUtils;

    /**
     * Shows the progress dialog first, then sends {"sign":…,"data":{"password","type","username"}}
     * as a UTF-8 JSON body entity. The reply goes to LoginNew1LoginCallback with this activity. If
     * the entity cannot be built, the stack trace is printed and no request is sent.
     */
    final void login(final String phone, final String password) {
        try {
            ProgressDialogUtils.showProgressDialog(LoginNew1Activity.this, null);
            JSONObject obj = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("password", password);
            data.put("type", "vcmapp");
            data.put("username", phone);
            obj.put("sign", "YOUR_SIGN_SECRET");
            obj.put("data", data);
            RequestParams params = new RequestParams();
            final StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            params.setBodyEntity(entity);
            this.httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.20:8080/restful/userCenterProxyService/user/login", params, new LoginNew1LoginCallback(this));
        } catch (final UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    /**
     * The login button gets its own listener rather than this activity's onClick, which has no
     * case for it.
     */
    private void bindLoginClick() {
        this.loginButton.setOnClickListener(new LoginNew1SubmitListener(this));
    }

    /**
     * Posts {"data":{"userId","type":"2","tokenId"},"token"} built from the static UserSession
     * fields, so those must be set before the call. Any exception is printed and dropped, and the
     * reply goes to LoginNew1EmptyCallback.
     */
    final void uploadAppUserToken() {
        try {
            RequestParams params = new RequestParams();
            JSONObject obj = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("userId", UserSession.userId);
            data.put("type", "2");
            data.put("tokenId", UserSession.tokenId);
            obj.put("data", data);
            obj.put("token", UserSession.token);
            StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            params.setBodyEntity(entity);
            this.httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/user/addAppUserToken", params, new LoginNew1EmptyCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-login needs both the phone and the password to be non-empty. With only a phone saved,
     * nothing is filled here, and onResume fills the phone later.
     */
    public void loadSavedAccount() {
        this.savedPhone = SharedPrefsUtil.getString2(this, "save", "u");
        this.savedPassword = SharedPrefsUtil.getString2(this, "save", "s");
        if (!TextUtils.isEmpty(this.savedPhone) && !TextUtils.isEmpty(this.savedPassword)) {
            phoneInput.setText(this.savedPhone);
            passwordInput.setText(this.savedPassword);
            login(this.savedPhone, this.savedPassword);
        }
    }

    /**
     * Must run after setContentView, because every lookup and the version label depend on the
     * inflated layout.
     */
    public void findViews() {
        this.phoneInput = (EditText) findViewById(R.id.login_phone_content);
        this.passwordInput = (EditText) findViewById(R.id.login_pass_content);
        this.loginButton = (TextView) findViewById(R.id.login_commit);
        this.forgetPasswordLink = (TextView) findViewById(R.id.login_forget_password);
        this.registerLink = (TextView) findViewById(R.id.login_user_register);
        this.phoneClearIcon = (ImageView) findViewById(R.id.login_phone_clear);
        this.passwordClearIcon = (ImageView) findViewById(R.id.login_pass_clear);
        this.versionText = (TextView) findViewById(R.id.tv_version);
        this.versionText.setText("商家端" + AppVersionUtils.getVersionName(this) + "版本");
    }

    /**
     * The two text watchers go on the password field and the phone field respectively. Because
     * this runs after loadSavedAccount, the setText calls made there do not reach them.
     */
    public void registerListeners() {
        this.forgetPasswordLink.setOnClickListener(this);
        this.registerLink.setOnClickListener(this);
        this.phoneClearIcon.setOnClickListener(this);
        this.passwordClearIcon.setOnClickListener(this);
        bindLoginClick();
        this.passwordInput.addTextChangedListener(new LoginNew1PhoneWatcher(this));
        this.phoneInput.addTextChangedListener(new LoginNew1ClearWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // Only the two clear icons and the two links are handled here. The phone clear icon
        // empties both fields, while the password clear icon empties only the password.
        switch (v.getId()) {
            case R.id.login_phone_clear:
                this.phoneInput.setText("");
                this.passwordInput.setText("");
                break;
            case R.id.login_user_register:
                startActivity(new Intent(this, ApplyInOoActivity.class));
                break;
            case R.id.login_pass_clear:
                this.passwordInput.setText("");
                break;
            case R.id.login_forget_password:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);//隐藏title
        setContentView(R.layout.activity_login1);
        // Sets a 30000 ms timeout, both in the constructor and through configTimeout, with one
        // retry and a cache expiry of 0 for both the current and the default cache.
        this.httpUtils = new HttpUtils(30000);
        this.httpUtils.configTimeout(30000);
        this.httpUtils.configRequestRetryCount(1);
        this.httpUtils.configCurrentHttpCacheExpiry(0);
        this.httpUtils.configDefaultHttpCacheExpiry(0);
        // Order matters here. Views come first, since loadSavedAccount writes to them and may call
        // login. Listeners come last, so the auto-filled text does not trigger the watchers.
        findViews();
        loadSavedAccount();
        registerListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key code 4 it calls MobclickAgent.onKillProcess, finishes this activity and asks
        // ExitApplication to finish all others. The method returns true for every key, handled or
        // not, so no key gets default handling.
        if (4 == keyCode) {
            com.umeng.analytics.MobclickAgent.onKillProcess(getApplicationContext());
            finish();
            ExitApplication.getInstance().finishAll();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads back only the phone; an empty saved value leaves whatever is already in the field.
        this.savedPhone = SharedPrefsUtil.getString2(this, "save", "u");
        if (!TextUtils.isEmpty(this.savedPhone)) {
            phoneInput.setText(this.savedPhone);
        }
    }
}
