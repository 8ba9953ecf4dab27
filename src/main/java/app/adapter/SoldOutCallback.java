/*
 * Handles the take-down response for one row. It always closes the progress dialog first, then
 * shows a toast chosen by the result code. On success it removes the product from the adapter's
 * list and refreshes the rows.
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

class SoldOutCallback extends RequestCallBack<String> {
	final ProductSellAdapter2 adapter;
	private final int position;

	SoldOutCallback(ProductSellAdapter2 productsellAdapter, int position) {
		adapter = productsellAdapter;
		this.position = position;
	}

	public void onFailure(HttpException error, String msg) {
		ProgressDialogUtils.closeProgressDialog(adapter.activity);
		ToastUtils.show("网络请求失败", adapter.activity);
	}

	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogUtils.closeProgressDialog(adapter.activity);
		// An empty response body ends here with no message.
		if (!TextUtils.isEmpty(responseInfo.result)) {
			String info = responseInfo.result;
			String status = ResponseHandler.parseResponse(responseInfo.result,
					adapter.activity);
			// Statuses 003 and 002 from the shared response parser get no further handling here;
			// any other status is parsed again as a ProductSoldOutDatas bean.
			if (status.equals("003") || status.equals("002")) {
			} else {

				ProductSoldOutDatas bean = JSON.parseObject(info, ProductSoldOutDatas.class);
				if(bean != null){
					
					if("003".equals(bean.getCode())){
						ToastUtils.show(bean.getMsg(), adapter.activity);
					} else if("002".equals(bean.getCode())){
						ToastUtils.show("下架失败", adapter.activity);
					} else if("001".equals(bean.getCode())){
						ToastUtils.show("下架成功",adapter.activity);
						// Removes by the position captured at click time, then re-sets the same
						// list to redraw. Codes other than 001, 002 and 003 show nothing.
						adapter.products.remove(position);
						adapter.setProducts(adapter.products);
					}
				} else{
					ToastUtils.show("数据请求失败", adapter.activity);
				}
			}
		}
	}
}
