/*
 * Handles the reply to the single-product price and stock update from UpdateStockClickListener, in
 * the same way as BatchUpdateCallback. Both outcomes close the progress dialog, and a failure
 * shows a toast. A non-empty reply is screened by ResponseHandler, parsed into
 * ProductUpdatePriceCountDatas and branched on its code. Code 003 shows the server's message, 002
 * shows a failure toast, and 001 reloads the fragment and closes the popup.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.product.ProductUpdatePriceCountDatas;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/**
 * 编辑库存请求回调
 */
class UpdateStockCallback extends RequestCallBack<String> {

    /**
     * The price and stock popup. It stays open on every result other than 001, so entries can be
     * corrected and sent again.
     */
    private final PopupWindow popupWindow;

    /**
     * Used through owner.adapter to reach the activity and the fragment.
     */
    final UpdateStockClickListener owner;

    UpdateStockCallback(UpdateStockClickListener owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ProgressDialogUtils.closeProgressDialog(owner.adapter.activity);
        ToastUtils.show("网络请求失败", owner.adapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(owner.adapter.activity);
        // An empty body ends handling silently once the dialog has been closed.
        if (!TextUtils.isEmpty(responseInfo.result)) {
            String resultCode = ResponseHandler.parseResponse(responseInfo.result, owner.adapter.activity);
            // Codes 003 and 002 from ResponseHandler stop processing here, before the body is
            // parsed into the bean.
            if (resultCode.equals("003") || resultCode.equals("002")) {
                return;
            }
            ProductUpdatePriceCountDatas data = JSON.parseObject(responseInfo.result, ProductUpdatePriceCountDatas.class);
            if (data != null) {
                if ("003".equals(data.getCode())) {
                    ToastUtils.show(data.getMsg(), owner.adapter.activity);
                } else if ("002".equals(data.getCode())) {
                    ToastUtils.show("修改价格和库存失败", owner.adapter.activity);
                } else if ("001".equals(data.getCode())) {
                    owner.adapter.fragment.reload();
                    popupWindow.dismiss();
                }
            } else {
                ToastUtils.show("数据请求失败", owner.adapter.activity);
            }
        }
    }
}
