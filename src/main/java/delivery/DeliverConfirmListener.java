/*
 * Handles the confirm button of the deliver dialog. It checks that the company and waybill fields
 * hold text and shows a toast for the first empty one; otherwise it maps the company name to a
 * code, shows a progress dialog and hands the order to the adapter's deliverOrder.
 */
package delivery;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.utils.ExpressCompanyCodeUtil;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

class DeliverConfirmListener implements View.OnClickListener {
    final WaitingOrderAdapter adapter;
    private final PopupWindow dialogWindow;
    private final Data order;

    DeliverConfirmListener(WaitingOrderAdapter adapter, PopupWindow dialogWindow, Data order) {
        this.adapter = adapter;
        this.dialogWindow = dialogWindow;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The inputs are read from the adapter at click time, so they belong to whichever dialog
        // showDeliverDialog opened last.
        String logisticsCompanyName = adapter.logisticsCompanyInput.getText().toString();
        String waybillNumber = adapter.waybillNumberInput.getText().toString();
        if (TextUtils.isEmpty(logisticsCompanyName)) {
            ToastUtils.showMessage("物流公司不能为空", adapter.activity);
        } else if (TextUtils.isEmpty(waybillNumber)) {
            ToastUtils.showMessage("运单编号不能为空", adapter.activity);
        } else {
            // The dialog stays open on both empty-field toasts; only this branch sends a request,
            // and its callback later closes the progress dialog opened here.
            String logisticsCompanyCode = ExpressCompanyCodeUtil.getCompanyCode(logisticsCompanyName);
            ProgressDialogUtils.showProgressDialog(adapter.activity, null);
            adapter.deliverOrder(logisticsCompanyCode, waybillNumber, dialogWindow, order, logisticsCompanyCode);
        }
    }
}
