/*
 * HTTP callback for the stock and price update posted by StockUpdateClickListener, reaching the
 * activity and fragment through that listener's ProductSellAdapter2 owner. Both outcomes first
 * close the progress dialog that was opened before the request. A non-empty body goes through
 * ResponseHandler and stops there on 002 or 003. Otherwise it is parsed into
 * ProductUpdatePriceCountDatas: 002 and 003 show toasts, 001 reloads the fragment and dismisses
 * the popup, and a null parse result gives a generic error toast.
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

class StockUpdateCallBack extends RequestCallBack<String> {
    final StockUpdateClickListener owner;
    /**
     * The popup that started the request; it is only dismissed on code 001.
     */
    private final PopupWindow popups;

    /**
     * 价格修改后的回调
     */
    StockUpdateCallBack(StockUpdateClickListener stockUpdateListener,
                        PopupWindow popups) {
        this.owner = stockUpdateListener;
        this.popups = popups;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ProgressDialogUtils.closeProgressDialog(owner.owner.activity);
        ToastUtils.showToast("网络请求失败", owner.owner.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(owner.owner.activity);
        // An empty body ends processing silently with the popup still open.
        if (!TextUtils.isEmpty(responseInfo.result)) {
            String code = ResponseHandler.parseResponse(responseInfo.result, owner.owner.activity);
            // These codes come from the shared handler and end processing before the typed parse,
            // so the popup stays open.
            if (code.equals("003") || code.equals("002")) {

                return;
            }
            // Parsing the same body again gives access to code and msg; for 003 the msg is shown
            // directly.
            ProductUpdatePriceCountDatas datas = JSON.parseObject(responseInfo.result, ProductUpdatePriceCountDatas.class);
            if (datas != null) {
                if ("002".equals(datas.getCode())) {
                    ToastUtils.showToast("修改价格和库存失败", owner.owner.activity);
                } else if ("003".equals(datas.getCode())) {
                    ToastUtils.showToast(datas.getMsg(), owner.owner.activity);
                } else if ("001".equals(datas.getCode())) {
                    // 更新数据
                    owner.owner.fragment.reload();
                    // Reload runs before dismiss, so the list refresh is requested while the popup
                    // is still on screen.
                    popups.dismiss();
                }
            } else {
                ToastUtils.showToast("数据请求失败", owner.owner.activity);
            }
        }
    }
}
