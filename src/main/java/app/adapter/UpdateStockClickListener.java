/*
 * Sends the price and stock typed into the edit popup from ProductSellAdapter.showEditStockDialog
 * as a JSON POST for one product. It keeps both EditTexts, the row position and the popup. On
 * click it reads the two fields and uses the product's current stock or sell price for any empty
 * field. It then adds the shop id and token from UserSession and sends the request, with
 * UpdateStockCallback getting the popup.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 编辑库存点击响应
 */
class UpdateStockClickListener implements OnClickListener {

    private final EditText priceEdit;
    private final EditText store;

    private final int position;

    private final PopupWindow popupWindow;

    final ProductSellAdapter adapter;

    UpdateStockClickListener(ProductSellAdapter adapter, EditText store, EditText priceEdit, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.store = store;
        this.priceEdit = priceEdit;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Both fields are read before the dialog is shown, so the values are the ones present at
        // the moment of the tap.
        String storeStr = store.getText().toString();
        String priceEditStr = priceEdit.getText().toString();
        try {
            ProgressDialogUtils.showProgressDialog(adapter.activity, null);
            RequestParams param = new RequestParams();
            JSONObject data = new JSONObject();
            JSONObject datajson = new JSONObject();
            data.put("productId", adapter.products.get(position).getProductId());
            // Only an exactly empty field falls back; any other text, spaces included, is sent as
            // a string without parsing. Example: blank stock and price "19.9" send the product's
            // getProductStock() value and "19.9".
            if ("".equals(storeStr)) {
                data.put("store", adapter.products.get(position).getProductStock());
            } else {
                data.put("store", storeStr);
            }
            if ("".equals(priceEditStr)) {
                data.put("price", adapter.products.get(position).getProductSellPrice());
            } else {
                data.put("price", priceEditStr);
            }
            // The shop id goes under offlineShopId, and the request uses the same update-stock
            // endpoint as the batch SKU update.
            data.put("offlineShopId", UserSession.offlineShopId);
            datajson.put("token", UserSession.token);
            datajson.put("data", data);
            StringEntity entity = new StringEntity(datajson.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            param.setBodyEntity(entity);
            adapter.httpUtils.send(HttpRequest.HttpMethod.POST,
                    "https://203.0.113.10/restful/appvcmProxyService/product/vcmUpdateStock", param,
                    new UpdateStockCallback(this, popupWindow));
        } catch (UnsupportedCharsetException e) {
            // A charset failure only prints its trace and skips the request.
            e.printStackTrace();
        }
    }
}
