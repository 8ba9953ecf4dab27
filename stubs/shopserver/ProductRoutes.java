// Replacement server for the shop's backend, used by README's run command and the tests.
// Products of the shop: the on-sale and warehouse lists, on/off sale, price and stock (single
// spec or per SKU) and publishing a new product with its images.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ProductRoutes {
    static void register() {
        ShopServer.route("product/vcmQueryProductList", ProductRoutes::queryList);
        ShopServer.route("product/vcmSoldOut", ProductRoutes::soldOut);
        ShopServer.route("product/vcmUpdateStock", ProductRoutes::updateStock);
        ShopServer.route("user/vcmUploadPhotos", ProductRoutes::uploadPhotos);
    }

    // {"data":{"offlineshopid","onSell","pageNow","pageSize"},"token"} -> a page of the shop's products in that state.
    static Object queryList(Request req, Store store) {
        req.user();
        String shopId = OrderRoutes.shopOf(store, req.param("offlineshopid"));
        String onSell = onSell(req.param("onSell"));
        List<Object> items = new ArrayList<>();
        for (Object o : store.products()) {
            JSONObject p = (JSONObject) o;
            if (shopId.equals(p.getString("offlineShopId")) && onSell.equals(p.getString("productOnSell"))) items.add(p);
        }
        return Store.page(items, req.param("pageNow"), req.param("pageSize"));
    }

    // {"data":{"onSell","offlineId"?,"productId"},"token"}: moves the product on sale ("1") or to the warehouse ("0").
    static Object soldOut(Request req, Store store) {
        req.user();
        JSONObject p = product(req, store, OrderRoutes.shopOf(store, req.param("offlineId")));
        String onSell = onSell(req.param("onSell"));
        if (onSell.equals(p.getString("productOnSell"))) {
            throw ApiError.fail("1".equals(onSell) ? "商品已在出售中" : "商品已在仓库中");
        }
        p.put("productOnSell", onSell);
        return null;
    }

    // Single spec: {"data":{"productId","store","price","offlineShopId"?},"token"}.
    // Per SKU: {"data":{"SKU":[{"price"?,"store"?,"detailId"}],"offlineShopId","productId","store"},"token"};
    // the product's stock becomes the sum of its SKUs and its price the lowest SKU price.
    static Object updateStock(Request req, Store store) {
        req.user();
        JSONObject p = product(req, store, OrderRoutes.shopOf(store, req.param("offlineShopId")));
        JSONArray details = p.getJSONArray("DetailWait");
        JSONArray skus = req.data().getJSONArray("SKU");
        if (skus == null) {
            String price = price(req.param("price"), "价格");
            String stock = stock(req.param("store"));
            p.put("productSellPrice", price);
            p.put("productStock", stock);
            if (details.size() == 1) {
                details.getJSONObject(0).put("sellprice", price);
                details.getJSONObject(0).put("store", stock);
            }
            return null;
        }
        if (skus.isEmpty()) throw ApiError.fail("请填写规格的价格和库存");
        List<JSONObject> targets = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            JSONObject sku = skus.getJSONObject(i);
            JSONObject d = null;
            for (int j = 0; j < details.size(); j++) {
                if (details.getJSONObject(j).getString("detalid").equals(sku.getString("detailId"))) d = details.getJSONObject(j);
            }
            if (d == null) throw ApiError.fail("商品规格不存在");
            if (sku.getString("price") != null) price(sku.getString("price"), "价格");
            if (sku.getString("store") != null) stock(sku.getString("store"));
            targets.add(d);
        }
        for (int i = 0; i < skus.size(); i++) {
            JSONObject sku = skus.getJSONObject(i);
            if (sku.getString("price") != null) targets.get(i).put("sellprice", sku.getString("price").trim());
            if (sku.getString("store") != null) targets.get(i).put("store", sku.getString("store").trim());
        }
        long total = 0;
        String lowest = null;
        for (int j = 0; j < details.size(); j++) {
            JSONObject d = details.getJSONObject(j);
            total += Long.parseLong(d.getString("store"));
            String sp = d.getString("sellprice");
            if (lowest == null || Double.parseDouble(sp) < Double.parseDouble(lowest)) lowest = sp;
        }
        p.put("productStock", String.valueOf(total));
        p.put("productSellPrice", lowest);
        return null;
    }

    // Multipart files brand0..n (main images, at least one) and image0..n (detail images); the
    // fields are in the query string and there is no token: userId, shop_id and offline_shopid
    // must name the shop's user. Adds the product with one SKU per colour of style ("a#b").
    static Object uploadPhotos(Request req, Store store) {
        store.require("users", "id", req.param("userId"), "用户不存在");
        JSONObject shop = store.shop();
        if (!shop.getString("shopId").equals(req.param("shop_id"))
                || !shop.getString("offlineShopId").equals(req.param("offline_shopid"))) {
            throw ApiError.fail("店铺信息错误");
        }
        String name = required(req, "productName", "请输入商品名称");
        String model = required(req, "model", "请输入商品型号");
        String stock = stock(req.param("productStock"));
        if (Long.parseLong(stock) < 1) throw ApiError.fail("请输入正确的库存数量");
        String basePrice = price(req.param("productBaseprice"), "原价");
        String sellPrice = price(req.param("productSellPrice"), "售价");
        String postage = req.param("postage");
        if (postage == null || !postage.trim().matches("\\d+(\\.\\d{1,2})?")) throw ApiError.fail("邮费格式错误");
        String onSell = onSell(req.param("productOnSell"));
        JSONObject type = store.find("productTypes", "type_code", req.param("group_id"));
        if (type == null) throw ApiError.fail("商品类目不存在");
        JSONObject brand = null;
        JSONArray brands = type.getJSONArray("brandList");
        for (int i = 0; brands != null && i < brands.size(); i++) {
            if (brands.getJSONObject(i).getString("brand_code").equals(req.param("brand_code"))) brand = brands.getJSONObject(i);
        }
        if (brand == null) throw ApiError.fail("商品品牌不存在");
        List<String> mainImages = files(req, "brand");
        if (mainImages.isEmpty()) throw ApiError.fail("请添加商品主图");
        List<String> colours = new ArrayList<>();
        String style = req.param("style");
        for (String c : style == null ? new String[0] : style.split("#")) {
            if (!c.trim().isEmpty()) colours.add(c.trim());
        }
        if (colours.isEmpty()) colours.add("默认");

        String id = store.nextId();
        JSONObject p = new JSONObject();
        p.put("productId", id);
        p.put("offlineShopId", shop.getString("offlineShopId"));
        p.put("productName", name);
        p.put("productOnSell", onSell);
        p.put("productBaseprice", basePrice);
        p.put("productSellPrice", sellPrice);
        p.put("productSellcount", "0");
        p.put("productStock", stock);
        p.put("productImagePath", mainImages.get(0));
        p.put("images", new JSONArray(new ArrayList<Object>(mainImages)));
        p.put("detailImages", new JSONArray(new ArrayList<Object>(files(req, "image"))));
        p.put("group_id", type.getString("type_code"));
        p.put("brand_code", brand.getString("brand_code"));
        p.put("model", model);
        p.put("style", String.join("#", colours));
        p.put("postage", postage.trim());
        p.put("freight_type", req.param("freight_type"));
        p.put("description", req.param("description") == null ? "" : req.param("description"));
        JSONObject spec = new JSONObject();
        spec.put("id", store.nextId());
        spec.put("name", "颜色");
        spec.put("pid", id);
        p.put("Specifications", spec);
        // the stock is shared out over the colours, the first ones taking the remainder
        long all = Long.parseLong(stock), n = colours.size();
        JSONArray details = new JSONArray();
        for (int i = 0; i < n; i++) {
            JSONObject d = new JSONObject();
            String detailId = store.nextId();
            d.put("id", detailId);
            d.put("detalid", detailId);
            d.put("detalcode", model + "-" + (i + 1));
            d.put("name", colours.get(i));
            d.put("product_id", id);
            d.put("product_type_code", type.getString("type_code"));
            d.put("sellprice", sellPrice);
            d.put("store", String.valueOf(all / n + (i < all % n ? 1 : 0)));
            details.add(d);
        }
        p.put("DetailWait", details);
        store.products().add(0, p);
        JSONObject data = new JSONObject();
        data.put("productId", id);
        return data;
    }

    private static JSONObject product(Request req, Store store, String shopId) {
        JSONObject p = store.require("products", "productId", req.param("productId"), "商品不存在");
        if (!shopId.equals(p.getString("offlineShopId"))) throw ApiError.fail("商品不存在");
        return p;
    }

    private static String onSell(String v) {
        if (!"0".equals(v) && !"1".equals(v)) throw ApiError.fail("商品状态错误");
        return v;
    }

    // A price above 0 with at most two decimals, as sent.
    private static String price(String v, String what) {
        if (v == null || !v.trim().matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(v.trim()) <= 0) {
            throw ApiError.fail(what + "格式错误");
        }
        return v.trim();
    }

    private static String stock(String v) {
        if (v == null || !v.trim().matches("\\d{1,9}")) throw ApiError.fail("库存格式错误");
        return String.valueOf(Long.parseLong(v.trim()));
    }

    private static String required(Request req, String name, String msg) {
        String v = req.param(name);
        if (v == null || v.trim().isEmpty()) throw ApiError.fail(msg);
        return v.trim();
    }

    // Attach ids of the file parts prefix0, prefix1 ... in index order.
    private static List<String> files(Request req, String prefix) {
        Map<Integer, String> byIndex = new TreeMap<>();
        for (Map.Entry<String, String> f : req.files.entrySet()) {
            String k = f.getKey();
            if (k.startsWith(prefix) && k.substring(prefix.length()).matches("\\d+")) {
                byIndex.put(Integer.parseInt(k.substring(prefix.length())), f.getValue());
            }
        }
        return new ArrayList<>(byIndex.values());
    }
}
