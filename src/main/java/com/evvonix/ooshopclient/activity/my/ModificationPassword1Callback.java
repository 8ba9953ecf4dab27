/*
 * Handles the reply to a password change. It closes the progress dialog, then passes a non-empty
 * body to ResponseHandler.parseResponse, which returns a code string. It goes on only if that code
 * is not "003" or "002", parsing the body again with fastjson into UpdatePwdBean. Success requires
 * both isSuccess() and code "001" and finishes the activity; toasts use duration 1,
 * Toast.LENGTH_LONG.
 */
package com.evvonix.ooshopclient.activity.my;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.UpdatePwdBean;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;

class ModificationPassword1Callback extends RequestCallBack<String> {
    final Activity activity;

    ModificationPassword1Callback(Activity activity) {
        this.activity = activity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException error, String msg) {
        ProgressDialogUtils.closeProgressDialog(this.activity);
        Toast.makeText(this.activity, "网络请求失败!", 1).show();
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> response) {
        ProgressDialogUtils.closeProgressDialog(this.activity);
        String pwddatas = response.result;
        if (!TextUtils.isEmpty(pwddatas)) {
            // For "003" or "002" nothing further happens in this class; any message for those
            // codes comes from ResponseHandler.parseResponse, which also receives the activity.
            String res = ResponseHandler.parseResponse(response.result, this.activity);
            if (!res.equals("003") && !res.equals("002")) {
                UpdatePwdBean pwdbean = JSON.parseObject(pwddatas, UpdatePwdBean.class);
                if (pwdbean != null) {
                    // Both conditions must hold: a bean with isSuccess() true but code "002" still
                    // shows the server message and keeps the screen open.
                    if (!pwdbean.isSuccess() || !pwdbean.getCode().equals("001")) {
                        Toast.makeText(this.activity, pwdbean.getMsg(), 1).show();
                    } else {
                        Toast.makeText(this.activity, "修改密码成功!", 1).show();
                        this.activity.finish();
                    }
                } else {
                    Toast.makeText(this.activity, "修改密码失败!", 1).show();
                }
            }
        } else {
            Toast.makeText(this.activity, "修改密码失败!", 1).show();
        }
    }
}
