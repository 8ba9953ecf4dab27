/*
 * Turns the reply to confirmReturn into user feedback: both outcomes close the request's progress
 * dialog, then show a toast. A non-empty body passes through ResponseHandler before it is parsed
 * as Refund JSON, and only a confirmed success refreshes the fragment.
 */
package app.refund;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.refund.Refund;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/**
 * 确认退款监听
 *
 */
class RefundCallback extends RequestCallBack<String> {

    final WaitingRefundAdapter WaitingRefundAdapter;

    RefundCallback(WaitingRefundAdapter WaitingRefundAdapter) {
        this.WaitingRefundAdapter = WaitingRefundAdapter;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Without this close, the dialog that confirmReturn opened would stay on screen after a
        // network error.
        ProgressDialogUtils.closeProgressDialog(this.WaitingRefundAdapter.activity);
        ToastUtils.showToast("网络请求失败",
                this.WaitingRefundAdapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        ProgressDialogUtils.closeProgressDialog(this.WaitingRefundAdapter.activity);

        if (!TextUtils.isEmpty(result.result)) {
            String response = ResponseHandler.parseResponse(
                    result.result, this.WaitingRefundAdapter.activity);
            // A ResponseHandler result of "002" or "003" ends handling here, before the Refund is
            // parsed.
            if (response.equals("003") || response.equals("002")) {
                return;
            }
            Refund refund = JSON.parseObject(
                    result.result, Refund.class);
            if (refund != null) {
                // Code "001" with success true refreshes and shows a toast; "002" with success
                // false shows the server msg; "003" with success false shows a fixed session
                // toast; any other pairing shows nothing.
                if ("001".equals(refund.getCode()) && refund.isSuccess()) {
                    this.WaitingRefundAdapter.fragment.refresh();
                    ToastUtils.showToast("操作成功!",
                            this.WaitingRefundAdapter.activity);
                } else if ("002".equals(refund.getCode()) && !refund.isSuccess()) {
                    ToastUtils.showToast(refund.getMsg(),
                            this.WaitingRefundAdapter.activity);
                } else if ("003".equals(refund.getCode()) && !refund.isSuccess() ) {
                    ToastUtils.showToast("session失效请重新登录!",
                            this.WaitingRefundAdapter.activity);
                }

            } else {
                // A body that parses to null gets the same failure toast as an empty body.
                ToastUtils.showToast("操作失败!", this.WaitingRefundAdapter.activity);
            }
        } else {
            ToastUtils.showToast("操作失败!", this.WaitingRefundAdapter.activity);
        }

    }
}
