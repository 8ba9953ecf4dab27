/*
 * Completes the SMS code request. It closes the progress dialog either way, shows an error on
 * network failure, and on success parses the reply into RegisterCodeDatas for the submit check.
 */
package com.evvonix.ooshopclient;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.login.RegisterCodeDatas;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

class SendCodeCallBack extends RequestCallBack<String> {
    final RegisterActivity activity;

    SendCodeCallBack(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtils.showToast("网络请求失败！", this.activity);
        ProgressDialogUtils.closeProgressDialog(this.activity);

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        ProgressDialogUtils.closeProgressDialog(this.activity);

        String result = arg0.result;
        // The parsed reply is stored as is, whatever it says; the submit path compares the entered
        // code against its getData value.
        this.activity.codeDatas = JSON.parseObject(result,
                RegisterCodeDatas.class);

    }
}
