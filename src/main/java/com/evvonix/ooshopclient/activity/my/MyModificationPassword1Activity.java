/*
 * Lets the signed-in user change their password. The user name is shown from UserSession, the
 * three fields are checked when commit is tapped, and a JSON update request is posted with the
 * current session token. Among the BaseActivity hooks, initParams inflates the layout and
 * setListeners looks up the views. loadData and initTitle then use those views, so they depend on
 * setListeners having run. ModificationPassword1Callback receives the response together with this
 * activity.
 */
package com.evvonix.ooshopclient.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 修改密码的Activity
 */
public class MyModificationPassword1Activity extends BaseActivity {
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView commitButton;
    private TextView usernameText;

    /**
     * Sends {"sign":…,"data":{"type","token","username","newPassword","oldPassword"}} as the UTF-8
     * JSON body entity. The phone and new password are also added as body parameters on the same
     * RequestParams. Only an UnsupportedCharsetException is caught, and it is printed.
     */
    private void submitPasswordChange(String oldPassword, String newPassword) {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("phone", UserSession.phone);
            requestParams.addBodyParameter("password", newPassword);
            JSONObject data = new JSONObject();
            JSONObject obj = new JSONObject();
            data.put("type", "vcmapp");
            data.put("token", UserSession.token);
            data.put("username", UserSession.phone);
            data.put("newPassword", newPassword);
            data.put("oldPassword", oldPassword);
            obj.put("sign", "YOUR_SIGN_SECRET");
            obj.put("data", data);
            StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            requestParams.setBodyEntity(entity);
            this.httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.20:8080/restful/userCenterProxyService/user/updatePassword", requestParams, new ModificationPassword1Callback(this));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout; this must come before setListeners, whose findViewById calls need it.
     */
    @Override
    public void initParams() {
        setContentView(R.layout.activity_my_modification_password1);
    }

    /**
     * Needs usernameText, which setListeners assigns, and reads the name from
     * UserSession.userName.
     */
    @Override
    public void loadData() {
        this.usernameText.setText(UserSession.userName);
    }

    /**
     * Only looks up the views; the click and text listeners are attached in initTitle.
     */
    @Override
    public void setListeners() {
        this.oldPasswordInput = (EditText) findViewById(R.id.my_modification_old_pass_content);
        this.newPasswordInput = (EditText) findViewById(R.id.my_modification_new_pass_content);
        this.confirmPasswordInput = (EditText) findViewById(R.id.my_modification_affirm_new_pass_content);
        this.commitButton = (TextView) findViewById(R.id.my_modification_commit);
        this.usernameText = (TextView) findViewById(R.id.my_modification_pass_username_content);
    }

    /**
     * Uses commitButton and the three inputs, so setListeners must have run first. A commit tap is
     * routed to onClick below, and each field gets its own watcher.
     */
    @Override
    public void initTitle() {
        this.leftSubText.setText("修改密码");
        this.commitButton.setOnClickListener(this);
        this.oldPasswordInput.addTextChangedListener(new ModificationPassword1OldPwdWatcher(this));
        this.newPasswordInput.addTextChangedListener(new ModificationPassword1NewPwdWatcher(this));
        this.confirmPasswordInput.addTextChangedListener(new ModificationPassword1ConfirmPwdWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every view, before the commit case is checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_modification_commit:
                String oldPassword = this.oldPasswordInput.getText().toString();
                String newPassword = this.newPasswordInput.getText().toString();
                String confirmPassword = this.confirmPasswordInput.getText().toString();
                // Checks run in this order, and the first failure shows its message and stops:
                // empty old password, empty new password, new length outside 6–18, empty
                // confirmation, new equal to old, and new differing from confirmation. For
                // example, old "abc123" with new "abc12" stops at the length check (5 < 6). New
                // "abcdef" with confirmation "abcdeg" reaches the final mismatch branch. Lengths
                // of exactly 6 and 18 pass.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showError("旧密码不能为空", this);
                    return;
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showError("新密码不能为空", this);
                    return;
                } else if (newPassword.length() < 6 || newPassword.length() > 18) {
                    ToastUtils.showToast("新密码不能少于6位或超出18位字符", this);
                    return;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showError("确认密码不能为空", this);
                    return;
                } else if (oldPassword.equals(newPassword)) {
                    ToastUtils.showError("新密码与旧密码相同,请重新设置新密码", this);
                    return;
                } else if (newPassword.equals(confirmPassword)) {
                    // The request is started first, and the progress dialog is shown right after
                    // it.
                    submitPasswordChange(oldPassword, newPassword);
                    ProgressDialogUtils.showProgressDialog(this, "正在提交修改...");
                    return;
                } else {
                    ToastUtils.showError("俩次密码输入不一致", this);
                    return;
                }
        }
    }
}
