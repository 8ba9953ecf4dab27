/*
 * Handles the reply to WaitingRefundAdapter.denyOrder. Both callbacks close the progress dialog
 * that denyOrder opened, then show a toast. A non-empty body is screened by ResponseHandler and
 * then parsed as Refuse JSON; a confirmed success refreshes the fragment so its list reloads.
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

/**
 * 拒绝订单回调
 * 
 */
class RefuseCallback extends RequestCallBack<String> {

    final WaitingRefundAdapter WaitingRefundAdapter;

    RefuseCallback(WaitingRefundAdapter WaitingRefundAdapter) {
        this.WaitingRefundAdapter = WaitingRefundAdapter;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Without this close, the dialog opened by denyOrder would stay up after a network error.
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
            // Results "003" and "002" from ResponseHandler end handling here, without parsing the
            // body as Refuse.
            if (response.equals("003") || response.equals("002")) {
                return;
            }
            Refuse refuse = JSON.parseObject(
                    result.result, Refuse.class);
            if (refuse != null) {
                // Each branch needs both the code and the success flag to agree: "001"/true
                // refreshes, "002"/false toasts the server msg, and "003"/false toasts a fixed
                // session text. Mismatches show nothing.
                if ("001".equals(refuse.getCode()) && refuse.isSuccess()) {
                    this.WaitingRefundAdapter.fragment.refresh();
                    ToastUtils.showToast("操作成功!",
                            this.WaitingRefundAdapter.activity);
                } else if ("002".equals(refuse.getCode())
                        && !refuse.isSuccess()) {
                    ToastUtils.showToast(refuse.getMsg(),
                            this.WaitingRefundAdapter.activity);
                } else if ("003".equals(refuse.getCode())
                        && !refuse.isSuccess()) {
                    ToastUtils.showToast("session失效请重新登录!",
                            this.WaitingRefundAdapter.activity);
                }

            } else {
                // A null from the parser and an empty body share the failure toast.
                ToastUtils.showToast("操作失败!", this.WaitingRefundAdapter.activity);
            }
        } else {
            ToastUtils.showToast("操作失败!", this.WaitingRefundAdapter.activity);
        }

    }
}
