/*
 * Handles the reply to the listing request sent by ProductSellAdapter.listProduct. Both outcomes
 * close the progress dialog, and a network failure shows a toast. A non-empty reply is screened by
 * ResponseHandler, parsed into ProductSoldOutDatas and branched on its code. Code 003 shows the
 * server's message, 002 shows a failure toast, and 001 shows a success toast and removes the row
 * from the list.
 */
package app.adapter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.product.ProductSoldOutDatas;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/**
 * 上架请求回调
 */
class OffShelfCallback extends RequestCallBack<String> {

    /**
     * Row index captured when the request was sent; it names the row removed on code 001.
     */
    private final int position;

    final ProductSellAdapter adapter;

    OffShelfCallback(ProductSellAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ProgressDialogUtils.closeProgressDialog(adapter.activity);
        ToastUtils.show("网络请求失败", adapter.activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(adapter.activity);
        if (!TextUtils.isEmpty(responseInfo.result)) {
            String resultCode = ResponseHandler.parseResponse(responseInfo.result, adapter.activity);
            // Codes 003 and 002 from ResponseHandler end processing here, before the body is
            // parsed.
            if (resultCode.equals("003") || resultCode.equals("002")) {
                return;
            }
            ProductSoldOutDatas data = JSON.parseObject(responseInfo.result, ProductSoldOutDatas.class);
            if (data != null) {
                if ("003".equals(data.getCode())) {
                    ToastUtils.show(data.getMsg(), adapter.activity);
                } else if ("002".equals(data.getCode())) {
                    ToastUtils.show("上架失败", adapter.activity);
                } else if ("001".equals(data.getCode())) {
                    ToastUtils.show("上架成功", adapter.activity);
                    // Removing the row and passing the same list back to setProducts triggers
                    // notifyDataSetChanged. Example: with 4 rows and position 1, rows 2 and 3
                    // shift to 1 and 2, and getCount becomes 3.
                    adapter.products.remove(position);
                    adapter.setProducts(adapter.products);
                }
            } else {
                ToastUtils.show("数据请求失败", adapter.activity);
            }
        }
    }
}
