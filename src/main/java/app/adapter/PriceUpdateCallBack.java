/*
 * HTTP callback for a price and stock update request, tied to a StockUpdateListener whose adapter
 * supplies the activity and fragment. Both outcomes first close the progress dialog. A failure
 * shows a network error toast. A success passes the body to ResponseHandler, stops if that returns
 * 002 or 003, then parses it as ProductUpdatePriceCountDatas and branches on its code: 001 reloads
 * the fragment and dismisses the popup, 002 and 003 show toasts.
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

class PriceUpdateCallBack extends RequestCallBack<String> {
    final StockUpdateListener parent;
    /**
     * 价格修改后的回调
     */
    private final PopupWindow popups;

    PriceUpdateCallBack(StockUpdateListener stockUpdateListener, PopupWindow popups) {
        this.parent = stockUpdateListener;
        this.popups = popups;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ProgressDialogUtils.closeProgressDialog(parent.adapter.activity);
        ToastUtils.showToast("网络请求失败", parent.adapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(parent.adapter.activity);
        // An empty body does nothing more: the dialog is already closed, no toast is shown and the
        // popup stays open.
        if (!TextUtils.isEmpty(responseInfo.result)) {
            String code = ResponseHandler.parseResponse(responseInfo.result, parent.adapter.activity);
            // This check uses the code returned by the shared handler, not the parsed one below;
            // either value ends the method with the popup still open.
            if (code.equals("003") || code.equals("002")) {
                return;
            }
            // The same body is parsed again into a typed object so its code and msg can be read.
            ProductUpdatePriceCountDatas datas = JSON.parseObject(responseInfo.result, ProductUpdatePriceCountDatas.class);
            if (datas != null) {
                if ("002".equals(datas.getCode())) {
                    ToastUtils.showToast("修改价格和库存失败", parent.adapter.activity);
                } else if ("003".equals(datas.getCode())) {
                    // For code 003 the server's own msg text is shown as is.
                    ToastUtils.showToast(datas.getMsg(), parent.adapter.activity);
                } else if ("001".equals(datas.getCode())) {
                    // 更新数据
                    parent.adapter.fragment.reload();
                    // Only code 001 reaches this point, so any other code leaves the popup
                    // showing.
                    popups.dismiss();
                }
            } else {
                ToastUtils.showToast("数据请求失败", parent.adapter.activity);
            }
        }
    }
}
