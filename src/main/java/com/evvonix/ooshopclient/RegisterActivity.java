/*
 * Resets a user's password in two steps: first it validates the phone number and posts a request
 * for an SMS verification code, then on submit it checks the entered code, password and
 * confirmation before posting the new password as a JSON body. Click handling reads the text
 * fields into the string fields, and the checks and requests use those copies. The code check
 * depends on codeDatas, which this class only reads.
 */
package com.evvonix.ooshopclient;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.login.RegisterCodeDatas;
import com.evvonix.ooshopclient.utils.PhoneUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the received verification code; while it is null, every submit is rejected with the
     * code-error toast.
     */
    RegisterCodeDatas codeDatas;
    private String phone, code, password, confirmPassword;
    private EditText phoneEdit, codeEdit, passwordEdit, confirmEdit;
    private TextView sendCodeButton, submitButton;

    /**
     * Copies the four inputs into fields; both click paths call this before validating, so checks
     * never see stale text.
     */
    private void readInputs() {
        phone = phoneEdit.getText().toString();
        code = codeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        confirmPassword = confirmEdit.getText().toString();
    }

    /**
     * Checks run in order empty, length, format, and the first failure shows its toast and stops;
     * e.g. a 10-digit number gets the length toast without reaching PhoneUtils.
     */
    private void requestSmsCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号码！", this);
        } else if (phone.length() != 11) {
            ToastUtils.showToast("您输入的手机号码位数错误！", this);
        } else if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.showToast("您输入的手机号码错误！", this);
        } else {
            // The progress dialog is shown only when a request is actually sent.
            ProgressDialogUtils.showProgressDialog(this, null);
            RequestParams params = new RequestParams();
            params.addBodyParameter("mobile", phone);
            params.addBodyParameter("type", "2");
            httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10/restful/appvcmProxyService/CommonTools/sendMsg",
                    params, new SendCodeCallBack(this));
        }
    }


    @SuppressWarnings("deprecation")
    private void updatePassword() {
        RequestParams params;
        try {
            params = new RequestParams();
            params.addBodyParameter("phone", phone);
            params.addBodyParameter("password", password);
            // Body shape is an outer object with sign and a nested data object carrying the
            // account and both passwords.
            JSONObject json = new JSONObject();
            JSONObject jsonData = new JSONObject();
            json.put("type", "vcmapp");
            json.put("token", "android");
            json.put("username", phone);
            json.put("newPassword", password);
            // The old password sent is the phone number with a fixed suffix appended, not anything
            // the user typed.
            json.put("oldPassword", phone + "_YOUR_RESET_SUFFIX");
            jsonData.put("sign", "YOUR_SIGN_KEY");
            jsonData.put("data", json);
            StringEntity entity = new StringEntity(jsonData.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            // The JSON entity is the request body sent to the update endpoint; the phone and
            // password body parameters are added to the same params beforehand.
            params.setBodyEntity(entity);
            httpUtils.send(
                    HttpRequest.HttpMethod.POST,
                    "https://203.0.113.20:8080/restful/userCenterProxyService/user/updatePassword", params,
                    new UpdatePasswordCallBack(this));
        } catch (UnsupportedCharsetException e1) {
            // On failure the stack trace is only printed: no request goes out and the user sees no
            // message.
            e1.printStackTrace();
        }
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setListeners() {
        phoneEdit = (EditText) findViewById(R.id.forgetpassword_phone);
        codeEdit = (EditText) findViewById(R.id.forgetpassword_code_content);
        sendCodeButton = (TextView) findViewById(R.id.forgetpassword_code);
        passwordEdit = (EditText) findViewById(R.id.forgetpassword_password);
        confirmEdit = (EditText) findViewById(R.id.forgetpassword_pass);
        // These lookups must run before initTitle, which attaches listeners to submitButton and
        // sendCodeButton.
        submitButton = (TextView) findViewById(R.id.forgetpassword_conmit);
    }

    @Override
    public void initTitle() {
        leftSubText.setText("找回密码");

        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the two ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.forgetpassword_code: {
                readInputs();
                requestSmsCode();
                break;
            }
            case R.id.forgetpassword_conmit: {
                readInputs();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号码！", this);
                } else if (phone.length() != 11) {
                    ToastUtils.showToast("您输入的手机号码位数错误！", this);
                } else if (!PhoneUtils.isMobileNumber(phone)) {
                    ToastUtils.showToast("您输入的手机号码错误！", this);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("验证码不能为空!", this);
                } else if (codeDatas == null || !code.equals(codeDatas.getData())) {
                    // no code has been received yet, or it does not match
                    ToastUtils.showToast("验证码错误或者超时!", this);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("密码不能为空!", this);
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast("确认密码不能为空!", this);
                } else if (!password.equals(confirmPassword)) {
                    ToastUtils.showToast("两次密码输入不一致!", this);
                } else {
                    // Reached only when all checks pass, including password and confirmation being
                    // non-empty and equal.
                    updatePassword();
                }
                break;
            }
        }
    }

}
