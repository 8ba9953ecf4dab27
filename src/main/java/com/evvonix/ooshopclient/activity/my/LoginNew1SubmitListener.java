/*
 * Validates the phone and password fields when the login button is clicked and, if every check
 * passes, calls login on the activity. The typed values are first stored in savedPhone and
 * savedPassword, which LoginNew1LoginCallback later writes to preferences.
 */
package com.evvonix.ooshopclient.activity.my;

import android.text.TextUtils;
import android.view.View;

import com.evvonix.ooshopclient.utils.PhoneUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

class LoginNew1SubmitListener implements View.OnClickListener {
    final LoginNew1Activity activity;

    LoginNew1SubmitListener(LoginNew1Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Both values are saved before validation, so they are overwritten on every click, even
        // one that fails a check.
        this.activity.savedPhone = this.activity.phoneInput.getText().toString();
        this.activity.savedPassword = this.activity.passwordInput.getText().toString();
        if (TextUtils.isEmpty(this.activity.savedPhone)) {
            ToastUtils.showToast("请输入手机号", this.activity);
        } else if (TextUtils.isEmpty(this.activity.savedPassword)) {
            ToastUtils.showToast("请输入密码", this.activity);
        } else if (this.activity.savedPhone.length() != 11) {
            ToastUtils.showToast("输入手机号有误", this.activity);
        } else if (!PhoneUtils.isMobileNumber(this.activity.savedPhone)) {
            ToastUtils.showToast("您输入手机号错误！", this.activity);
        } else if (this.activity.savedPassword.length() < 6 || this.activity.savedPassword.length() > 18) {
            ToastUtils.showToast("输入密码少于6位或超出18位字符", this.activity);
        } else {
            this.activity.login(this.activity.savedPhone, this.activity.savedPassword);
        }
    }
}
