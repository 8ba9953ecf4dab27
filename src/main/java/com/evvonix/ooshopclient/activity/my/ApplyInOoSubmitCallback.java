/*
 * Handles the server reply to the apply-in submission. Either outcome first closes the progress
 * dialog. A non-empty body is parsed with fastjson into ProductUpdatePriceCountDatas and branched
 * on its code: "001" opens ApplyInOoResultActivity and finishes the form, while "002" and "003"
 * show the server's own message. An empty body, or one that parses to null, shows a failure toast
 * instead.
 */
package com.evvonix.ooshopclient.activity.my;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.product.ProductUpdatePriceCountDatas;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

class ApplyInOoSubmitCallback extends RequestCallBack<String> {
    final ApplyInOoActivity activity;

    ApplyInOoSubmitCallback(ApplyInOoActivity activity) {
        this.activity = activity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException error, String msg) {
        // The dialog is closed before the toast in both callbacks, so a failed request does not
        // leave the spinner showing over the form.
        ProgressDialogUtils.closeProgressDialog(this.activity);
        ToastUtils.showToast("网络请求失败", this.activity);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(this.activity);
        String applyData = responseInfo.result;
        if (!TextUtils.isEmpty(applyData)) {
            // A code other than 001, 002 or 003 falls through every branch, so the user sees no
            // message and the form stays open.
            ProductUpdatePriceCountDatas applyDatas = JSON.parseObject(applyData, ProductUpdatePriceCountDatas.class);
            if (applyDatas != null) {
                if ("002".equals(applyDatas.getCode())) {
                    ToastUtils.showToast(applyDatas.getMsg(), this.activity);
                } else if ("003".equals(applyDatas.getCode())) {
                    ToastUtils.showToast(applyDatas.getMsg(), this.activity);
                } else if ("001".equals(applyDatas.getCode())) {
                    // The result screen is started before finish(), so the form activity closes
                    // only after the next screen has been requested.
                    Intent applyIn = new Intent(this.activity, ApplyInOoResultActivity.class);
                    this.activity.startActivity(applyIn);
                    ToastUtils.showToast("提交申请成功", this.activity);
                    this.activity.finish();
                }
            } else {
                ToastUtils.showToast("提交申请失败", this.activity);
            }
        } else {
            ToastUtils.showToast("提交申请失败", this.activity);
        }
    }
}
