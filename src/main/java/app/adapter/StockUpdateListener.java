/*
 * Sends a stock-and-price update for one product when the edit popup's confirm button is pressed.
 * It reads the two fields of the popup and falls back to the product's current values for an empty
 * field. The JSON body uses the adapter's product list and HTTP client, and the session's shop id
 * and token. The reply goes to PriceUpdateCallBack together with the popup.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

class StockUpdateListener implements View.OnClickListener{
	private final PopupWindow popupWindow;
	final ProductSellAdapter2 adapter;
	private final EditText priceEdit;
	private final EditText stockEdit;
	private final int position;

	StockUpdateListener(ProductSellAdapter2 productsellAdapter, EditText priceEdit,EditText stockEdit,PopupWindow popupWindow,int position) {
		adapter = productsellAdapter;
		this.priceEdit = priceEdit;
		this.popupWindow = popupWindow;
		this.stockEdit = stockEdit;
		this.position = position;
	}

	public void onClick(View v) {
		String price = priceEdit.getText().toString();
		String stock = stockEdit.getText().toString();
		// Sends only while the popup is still showing, so a click after the popup is dismissed
		// does nothing.
		if (popupWindow != null && popupWindow.isShowing()) {// 确认
			try {
				ProgressDialogUtils.showProgressDialog(adapter.activity, null);
				RequestParams ps = new RequestParams();
				JSONObject json = new JSONObject();
				JSONObject json2 = new JSONObject();
				//修改商品
				json.put("productId", adapter.products.get(position).getProductId());
				// Example: with the first field empty and the second set to "12.5", store keeps
				// the product's current stock and price becomes "12.5".
				if("".equals(price)){
					json.put("store",adapter.products.get(position).getProductStock());
				} else{
					json.put("store", price);
				}
				if("".equals(stock)){
					json.put("price", adapter.products.get(position).getProductSellPrice());
				} else{
					json.put("price", stock);
				}
				json.put("offlineShopId", com.evvonix.ooshopclient.session.UserSession.offlineShopId);
				json2.put("token", com.evvonix.ooshopclient.session.UserSession.token);
				json2.put("data", json);
				// The UnsupportedCharsetException thrown here is only printed, and then no request
				// is sent.
				StringEntity entity = new StringEntity(json2.toString(),
						"UTF-8");
				entity.setContentEncoding("UTF-8");
				entity.setContentType("application/json");
				ps.setBodyEntity(entity);
				String url = "https://203.0.113.1/restful/appvcmProxyService/product/vcmUpdateStock";
				// 发送网络请求
				adapter.http.send(HttpRequest.HttpMethod.POST, url, ps, new PriceUpdateCallBack(this, popupWindow));
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}

		}
		
		
	}
}
