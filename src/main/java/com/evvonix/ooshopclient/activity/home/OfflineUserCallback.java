/*
 * Handles the operator list answer for TakeConfirmActivity. The progress dialog is closed first in
 * both outcomes, and the code is checked through ResponseHandler. When code "001" carries at least
 * one operator, the list is stored on the activity and the choose-operator dialog opens with it.
 */
package com.evvonix.ooshopclient.activity.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.take.VcmOfflineUser;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/** The shop's operators (user/vcmOfflineUser): shown in the choose-operator dialog. */
class OfflineUserCallback extends RequestCallBack<String> {

    final TakeConfirmActivity activity;

    OfflineUserCallback(TakeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogUtils.closeProgressDialog(activity);
        ToastUtils.showToast("网络访问失败!", activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(activity);
        // An empty body returns with no message; a non-"001" code returns after ResponseHandler
        // has seen the answer.
        if (TextUtils.isEmpty(responseInfo.result)
                || !ResponseHandler.parseResponse(responseInfo.result, activity).equals("001")) {
            return;
        }
        VcmOfflineUser users = JSON.parseObject(responseInfo.result, VcmOfflineUser.class);
        if (users.isSuccess() && users.getData() != null && users.getData().size() > 0) {
            // The list is kept on the activity as well as passed to the dialog, so it is still
            // there after the dialog closes.
            activity.offlineUsers = users.getData();
            activity.showOperaterDialog(users.getData());
        } else {
            ToastUtils.showToast("没有可选的操作人", activity);
        }
    }
}
