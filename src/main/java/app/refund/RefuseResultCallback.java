/*
 * Shows the outcome of a server call made for a ProcessingRefundAdapter, with the body read as
 * Refuse JSON. Either callback first closes the adapter's progress dialog, then shows a toast on
 * its activity. After ResponseHandler screens a non-empty body, only code "001" with success true
 * refreshes the adapter's fragment.
 */
package app.refund;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.refund.Refuse;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

class RefuseResultCallback extends RequestCallBack<String>{

    final ProcessingRefundAdapter ProcessingRefundAdapter;

    RefuseResultCallback(ProcessingRefundAdapter ProcessingRefundAdapter) {
        this.ProcessingRefundAdapter = ProcessingRefundAdapter;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The dialog is closed before the network-failure toast so it does not linger.
        ProgressDialogUtils.closeProgressDialog(this.ProcessingRefundAdapter.activity);
        ToastUtils.showToast("网络请求失败",
                this.ProcessingRefundAdapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        ProgressDialogUtils.closeProgressDialog(this.ProcessingRefundAdapter.activity);
        if (!TextUtils.isEmpty(result.result)) {
            String response = ResponseHandler.parseResponse(
                    result.result, this.ProcessingRefundAdapter.activity);
            // ResponseHandler results "003" and "002" stop processing here, and the body is then
            // never parsed.
            if (response.equals("003") || response.equals("002")) {
                return;
            }
            // The getCode, isSuccess and getMsg of the parsed Refuse drive the branches below.
            Refuse refund = JSON.parseObject(
                    result.result, Refuse.class);
            if (refund != null) {
                // "002" and "003" show a toast only when success is false, showing the server msg
                // or the session text; a code outside these three adds no toast.
                if ("001".equals(refund.getCode()) && refund.isSuccess())  {
                    this.ProcessingRefundAdapter.fragment.refresh();
                    ToastUtils.showToast("操作成功!",
                            this.ProcessingRefundAdapter.activity);
                } else if ("002".equals(refund.getCode()) && !refund.isSuccess()) {
                    ToastUtils.showToast(refund.getMsg(),
                            this.ProcessingRefundAdapter.activity);
                } else if ("003".equals(refund.getCode()) && !refund.isSuccess()) {
                    ToastUtils.showToast("session失效请重新登录!",
                            this.ProcessingRefundAdapter.activity);
                }

            } else {
                // Both a null parse and an empty body end in the generic failure toast.
                ToastUtils.showToast("操作失败!",
                        this.ProcessingRefundAdapter.activity);
            }
        } else {
            ToastUtils.showToast("操作失败!",
                    this.ProcessingRefundAdapter.activity);
        }
    }
}
