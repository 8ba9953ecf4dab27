/*
 * Handles the reply to a password update. A network failure shows a long toast, and a parsed reply
 * that reports success closes the reset screen.
 */
package com.evvonix.ooshopclient;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.login.ForGetPassWordDatas;

class UpdatePasswordCallBack extends RequestCallBack<String> {
    final RegisterActivity activity;

    UpdatePasswordCallBack(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Toast.makeText(this.activity, "密码修改失败!", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        ForGetPassWordDatas forGetPassWordDatas = JSON.parseObject(result,
                ForGetPassWordDatas.class);
        // A null parse, or a reply without success, leaves the screen open with no message, so the
        // user can submit again.
        if (forGetPassWordDatas != null) {
            if (forGetPassWordDatas.isSuccess()) {
                this.activity.finish();
            }
        }

    }
}
