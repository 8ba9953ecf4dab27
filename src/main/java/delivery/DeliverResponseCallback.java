/*
 * Receives the server reply to a delivery request, and both outcomes first close the progress
 * dialog opened before the request. A non-empty body goes through ResponseHandler and stops there
 * if that yields "002" or "003". Otherwise the body is parsed into a VcmOrderSincePair: code "001"
 * with success set closes the deliver dialog, reloads the fragment's list and toasts success,
 * while the listed failure cases toast the server message or a fixed failure text.
 */
package delivery;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.take.VcmOrderSincePair;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

class DeliverResponseCallback extends RequestCallBack<String> {
    final WaitingOrderAdapter adapter;
    private final PopupWindow dialogWindow;

    DeliverResponseCallback(WaitingOrderAdapter adapter, PopupWindow dialogWindow) {
        this.adapter = adapter;
        this.dialogWindow = dialogWindow;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ProgressDialogUtils.closeProgressDialog(adapter.activity);
        ToastUtils.showToast("网络请求失败！", adapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        ProgressDialogUtils.closeProgressDialog(adapter.activity);
        if (!TextUtils.isEmpty(arg0.result)) {
            String code = ResponseHandler.parseResponse(arg0.result, adapter.activity);
            // For these two codes neither the dialog nor the list is touched, and the dialog stays
            // open.
            if (code.equals("003") || code.equals("002")) {
                return;
            }
            VcmOrderSincePair pair = JSON.parseObject(arg0.result, VcmOrderSincePair.class);
            if (pair != null) {
                // The code and the success flag must agree; a pair with code "001" but success
                // false matches no branch and shows nothing.
                if (pair.getCode().equals("001") && pair.isSuccess()) {
                    // 成功 
                    if (dialogWindow != null && dialogWindow.isShowing()) {
                        dialogWindow.dismiss();
                    }
                    // The popup is dismissed before the refresh, so the user sees the updated list
                    // with no dialog over it.
                    adapter.fragment.refresh();
                    ToastUtils.showToast("发货成功！", adapter.activity);
                } else if (pair.getCode().equals("002") && !pair.isSuccess()) {
                    // 失败时
                    ToastUtils.showToast(pair.getMsg(), adapter.activity);
                } else if (pair.getCode().equals("003") && !pair.isSuccess()) {
                	ToastUtils.showToast("发货失败！", adapter.activity);
                } 
            } else {
                ToastUtils.showToast("发货失败！", adapter.activity);
            }
        } else {
            // An empty body counts as a failed delivery, and the dialog stays open so the user can
            // retry.
            ToastUtils.showToast("发货失败！", adapter.activity);
        }
    }
}
