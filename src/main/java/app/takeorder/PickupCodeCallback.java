/*
 * Handles the HTTP reply to the pickup-code check sent by TakeWaitingAdapter.verifyPickupCode.
 * Both the failure and the success path first close the progress dialog that PadSubmitListener
 * opened. A non-empty body is screened by ResponseHandler.parseResponse and then parsed into
 * VcmOrderSincePair. Code 001 with success opens TakeConfirm1Activity with the order and closes
 * the keypad popup; the other outcomes only show a toast or nothing.
 */
package app.takeorder;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.activity.home.TakeConfirm1Activity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.take.VcmOrderSincePair;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

class PickupCodeCallback extends RequestCallBack<String> {
    final TakeWaitingAdapter adapter;
    private final Data data;

    PickupCodeCallback(TakeWaitingAdapter adapter, Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On a network or HTTP failure the popup stays open and codeBuffer keeps its digits, so
        // the user can submit again.
        ProgressDialogUtils.closeProgressDialog(adapter.activity);
        ToastUtils.show("网络异常,验证失败!", adapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ProgressDialogUtils.closeProgressDialog(adapter.activity);
        if (!TextUtils.isEmpty(info.result)) {
            String flag = ResponseHandler.parseResponse(info.result,adapter.activity);
            // Flags 002 and 003 from parseResponse end handling here, before the body is parsed,
            // so this method shows no message of its own for them.
            if (flag.equals("003")) {
                return;
            }
            if (flag.equals("002")) {
                return;
            }
            VcmOrderSincePair pickupResult = JSON.parseObject(info.result, VcmOrderSincePair.class);
            if (pickupResult != null) {
                // A check passes only when code 001 comes with isSuccess() true. The Data given at
                // construction goes to the next screen as the data extra.
                if (pickupResult.getCode().equals("001") && pickupResult.isSuccess()) {
                    // 验证成功
                    Intent intent = new Intent(adapter.activity, TakeConfirm1Activity.class);
                    intent.putExtra("data", data);
                    adapter.activity.startActivity(intent);
                    // 关闭底部提交自提验证码的数字键盘
                    if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
                        adapter.popupWindow.dismiss();
                        if (adapter.codeBuffer != null) {
                            adapter.codeBuffer.delete(0, adapter.codeBuffer.length());
                        }
                    }
                } else if (pickupResult.getCode().equals("002")
                        && !pickupResult.isSuccess()) {
                    // A 002 result with success false shows the server's own text from getMsg().
                    ToastUtils.show(pickupResult.getMsg(),adapter.activity);
                } else if (pickupResult.getCode().equals("003")
                        && !pickupResult.isSuccess()) {
                    ToastUtils.show("session失效请重新登录",adapter.activity);
                }
            } else {
                // Reached when the body does not parse to an object. A parsed reply whose code and
                // success match none of the branches above shows nothing at all.
                ToastUtils.show("自提验证码验证失败!",adapter.activity);
            }
        } else {
            ToastUtils.show("自提验证码验证失败!",adapter.activity);
        }
    }
}
