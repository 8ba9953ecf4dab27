/*
 * Sends the price and stock of every SKU of one product in a single JSON POST when the confirm
 * button in the SKU popup is tapped. ProductSellAdapter.showSkuDialog builds it with that popup's
 * ProductColorAdapter, the row position and the popup. On click it reads the color adapter's
 * backup products and adds up their stock. It then wraps everything with the session token and
 * sends it through the adapter's shared HttpUtils, with BatchUpdateCallback getting the popup.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 批量更新点击响应
 */
class BatchUpdateClickListener implements OnClickListener {

    /**
     * Index into adapter.products, looked up at click time, so it picks whatever product is at
     * that index when the user taps.
     */
    private final int position;

    private final PopupWindow popupWindow;

    final ProductSellAdapter adapter;

    private final ProductColorAdapter skuAdapter;

    BatchUpdateClickListener(ProductSellAdapter adapter, ProductColorAdapter skuAdapter, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.skuAdapter = skuAdapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            ProgressDialogUtils.showProgressDialog(adapter.activity, null);
            RequestParams param = new RequestParams();
            JSONArray skuSet = new JSONArray();
            JSONObject data = new JSONObject();
            JSONObject totalJSONData = new JSONObject();
            List<ProductDetailWait> productDetailList = skuAdapter
                    .getBackupProducts();
            //总库存
            int totalStore = 0;
            // Each backup product becomes one SKU entry holding its price, store and detailId
            // strings unchanged; only the total needs numbers. Example: stores "5", "" and "3"
            // give three SKU entries and totalStore 8, because null or empty store strings are
            // left out of the sum.
            for (int i = 0; i < productDetailList.size(); i++) {
                JSONObject skuSku = new JSONObject();
                skuSku.put("price", productDetailList.get(i).getSellprice());
                skuSku.put("store", productDetailList.get(i).getStore());
                skuSku.put("detailId", productDetailList.get(i).getDetalid());
                skuSet.add(skuSku);
                if (productDetailList.get(i).getStore() != null && productDetailList.get(i).getStore().length() > 0) {
                    totalStore += Integer.valueOf(productDetailList.get(i).getStore());
                }
            }
            data.put("SKU", skuSet);
            data.put("offlineShopId", UserSession.offlineShopId);
            data.put("productId", adapter.products.get(position).getProductId());
            data.put("store", totalStore);
            // Body shape is {"data":{SKU, offlineShopId, productId, store}, "token":...}, taking
            // shop id and token from the static UserSession values.
            totalJSONData.put("data", data);
            totalJSONData.put("token", UserSession.token);
            StringEntity totlEntitys = new StringEntity(
                    totalJSONData.toString(), "UTF-8");
            totlEntitys.setContentEncoding("UTF-8");
            totlEntitys.setContentType("application/json");
            param.setBodyEntity(totlEntitys);
            adapter.httpUtils.send(HttpRequest.HttpMethod.POST,
                    "https://203.0.113.10/restful/appvcmProxyService/product/vcmUpdateStock", param,
                    new BatchUpdateCallback(this, popupWindow));
        } catch (UnsupportedCharsetException e) {
            // Only a charset failure from the entity constructor is caught; it is printed and no
            // request is sent.
            e.printStackTrace();
        }
    }
}
