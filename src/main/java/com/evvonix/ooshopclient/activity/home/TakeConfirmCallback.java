/*
 * Callback for the confirm-order request. Both outcomes first close the progress dialog, then show
 * a toast chosen from the response parsed into VcmOrderSincePair.
 */
package com.evvonix.ooshopclient.activity.home;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.take.VcmOrderSincePair;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

/*立即确认请求回调 */
class TakeConfirmCallback extends RequestCallBack<String> {

    final Activity activity;

    TakeConfirmCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The dialog is closed before the toast so it does not stay open over the error message.
        ProgressDialogUtils.closeProgressDialog(activity);
        ToastUtils.showToast("网络访问失败!", activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        ProgressDialogUtils.closeProgressDialog(activity);

        // An empty body and a null parse result both count as a failed confirmation.
        if(!TextUtils.isEmpty(responseInfo.result)) {
            VcmOrderSincePair sicen = JSON.parseObject(responseInfo.result, VcmOrderSincePair.class);
            if(sicen!= null){
                // Code 001 with success confirms, 002 without success shows the server's message,
                // and 003 without success shows a generic failure. Any other code or success
                // pairing shows nothing.
                if (sicen.getCode().equals("001") && sicen.isSuccess()) {
                    ToastUtils.showToast("已确认!", activity);
                } else if (sicen.getCode().equals("002") && !sicen.isSuccess()) {
                    ToastUtils.showToast(sicen.getMsg(), activity);
                } else if (sicen.getCode().equals("003") && !sicen.isSuccess()) {
                    ToastUtils.showToast("确认失败!", activity);
                }
            }else{
                ToastUtils.showToast("确认失败!", activity);
            }

        }else{
            ToastUtils.showToast("确认失败!", activity);
        }
    }

}
