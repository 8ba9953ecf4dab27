/*
 * Sends one product's edited per-SKU price and stock to the server when the confirm button is
 * clicked. Rows come from the colour adapter's backup list and become a JSON body. The body holds
 * a SKU array, the shop id, the product id and the summed stock, and is wrapped with the session
 * token. The request is sent through the owner adapter's shared http client, and the reply goes to
 * a StockUpdateCallBack built from this listener and the popup.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.session.UserSession;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;

class StockUpdateClickListener implements android.view.View.OnClickListener {
    /**
     * 确定 修改库存
     */
    final ProductSellAdapter2 owner;
    /**
     * Adapter whose backup list supplies every SKU row sent in the request.
     */
    private final ProductColorAdapter adapter;
    /**
     * Index into owner.products, whose entry must be a ProductDataProductList or the cast when
     * filling productId throws ClassCastException.
     */
    private final int position;
    /**
     * Not used here except to hand to the response callback.
     */
    private final PopupWindow popups;

    StockUpdateClickListener(ProductSellAdapter2 productSellAdapter2,
                             ProductColorAdapter adapter, int position, PopupWindow popub) {
        this.owner = productSellAdapter2;
        this.adapter = adapter;
        this.position = position;
        this.popups = popub;
    }

    @Override
    public void onClick(View view) {
        try {
            // The progress dialog is shown before the body is built, so it is already visible if
            // building throws.
            ProgressDialogUtils.showProgressDialog(owner.activity, null);
            RequestParams params = new RequestParams();
            // 修改价格和库存的请求数据
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject object = new JSONObject();
            List<ProductDetailWait> list = adapter.getBackupProducts();
            // Each backup row becomes one SKU entry holding its sell price, store string and
            // detail id, in list order.
            for (int i = 0; i < list.size(); i++) {
                JSONObject object2 = new JSONObject();
                object2.put("price", list.get(i).getSellprice());
                object2.put("store", list.get(i).getStore());
                object2.put("detailId",
                        list.get(i).getDetalid());
                jsonArray.add(object2);
            }
            // 新加入的库存
            int store = 0;
            // Null or empty store strings are skipped, so rows "3", "" and "5" give 8. A
            // non-numeric string throws NumberFormatException, which this method does not catch.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStore() != null
                        && list.get(i).getStore().length() > 0) {
                    // 把新加入的库存加起来
                    store = Integer.valueOf(list
                            .get(i).getStore()) + store;
                }

            }
            jsonObject2.put("SKU", jsonArray);
            jsonObject2.put("offlineShopId", UserSession.offlineShopId);
            jsonObject2.put("productId",
                    ((ProductDataProductList) owner.products.get(position))
                            .getProductId());
            jsonObject2.put("store", store);
            // The server expects the envelope {"data": {...}, "token": ...}.
            object.put("data", jsonObject2);
            object.put("token", UserSession.token);
            // The body is sent as UTF-8 JSON, and the charset name is fixed.
            StringEntity stringEntity = new StringEntity(object.toString(),
                    "UTF-8");
            stringEntity.setContentEncoding("UTF-8");
            stringEntity.setContentType("application/json");
            params.setBodyEntity(stringEntity);
            // The POST is asynchronous, so onClick returns before any reply arrives.
            owner.http.send(HttpRequest.HttpMethod.POST,
                    "https://203.0.113.10/restful/appvcmProxyService/product/vcmUpdateStock", params,
                    new StockUpdateCallBack(this, popups));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }
}
