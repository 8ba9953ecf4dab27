/*
 * Submit key for the keypad popup. An empty buffer only gets a prompt toast. Otherwise it shows a
 * progress dialog and passes the order and the buffered code to verifyPickupCode, whose reply
 * handler closes that dialog.
 */
package app.takeorder;

import android.view.View;

import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

class PadSubmitListener implements View.OnClickListener {
    private final Data data;
    final TakeWaitingAdapter adapter;

    PadSubmitListener(TakeWaitingAdapter adapter, Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (adapter.codeBuffer == null || adapter.codeBuffer.toString().length() <= 0) {
            ToastUtils.show("请输入自提验证码", adapter.activity);
            return;
        }
        ProgressDialogUtils.showProgressDialog(adapter.activity, "正在提交验证...");
        adapter.verifyPickupCode(data, adapter.codeBuffer.toString());
    }
}
