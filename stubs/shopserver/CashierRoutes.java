// Replacement server for the shop's backend, used by README's run command and the tests.
// Cashier: a QR payment to collect (stays unpaid until the payer pays; tests call
// Store.markPaid), the payments received, an order generated from a paid payment, and that order.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CashierRoutes {
    /** orderType labels the app sends, in the order of its deliverType 0/1/2. */
    static final List<String> ORDER_TYPES = Arrays.asList("面付普通订单", "面付自提订单", "面付送货订单");
    /** State a new order starts in, per order type: handed over at once, to pick up, to ship. */
    private static final String[] START_STATES = {"THECOMPLETIONOFORDERS", "TOPICKUP", "WAITDELIVER"};
    private static final String[] GLASS_KEYS = {"le_sph", "le_cyl", "le_ax", "le_va", "le_bc",
            "re_sph", "re_cyl", "re_ax", "re_va", "re_bc"};

    static void register() {
        ShopServer.route("scanpay/appcollect", CashierRoutes::appCollect);
        ShopServer.route("scanpay/vcmAppReceivablesRecord", CashierRoutes::receivablesRecord);
        ShopServer.route("scanpay/GenerateOrder", CashierRoutes::generateOrder);
        ShopServer.route("scanpay/queryGenerateOrder", CashierRoutes::queryGenerateOrder);
    }

    // {"data":{"offlineshopid","userid","type","payablefee","shopid","depict"},"token"}
    // -> a new pending payment; data {"smorderid","code_url"} for the payer to scan.
    static Object appCollect(Request req, Store store) {
        JSONObject user = req.user();
        JSONObject shop = store.shop();
        String shopId = shopOf(store, req.param("offlineshopid"));
        if (req.param("shopid") != null && !req.param("shopid").equals(shop.getString("shopId"))) {
            throw ApiError.fail("无权操作该店铺");
        }
        String type = req.param("type");
        if (!"weixin".equals(type) && !"zhifubao".equals(type)) throw ApiError.fail("不支持的支付方式");
        BigDecimal fee;
        try {
            fee = new BigDecimal(String.valueOf(req.param("payablefee")).trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("请输入正确的收款金额");
        }
        if (fee.signum() <= 0 || fee.scale() > 2 || fee.compareTo(new BigDecimal("9999999.99")) > 0) {
            throw ApiError.fail("请输入正确的收款金额");
        }
        String id = store.nextId();
        JSONObject r = new JSONObject();
        r.put("id", id);
        r.put("code", "SM" + Store.now().replaceAll("\\D", "").substring(0, 8) + id);
        r.put("code_url", ("weixin".equals(type) ? "weixin://wxpay/bizpayurl?pr=sm" : "https://qr.alipay.example/sm") + id);
        r.put("type", type);
        r.put("state", "WAITPAYMENT");
        r.put("payablefee", fee.setScale(2).toPlainString());
        r.put("depict", req.param("depict") == null ? "" : req.param("depict"));
        r.put("user_id", user.getString("id"));
        r.put("userName", user.getString("accountname"));
        r.put("offline_shop_id", shopId);
        r.put("offlineShopName", shop.getString("offlineShopName"));
        r.put("shop_name", shop.getString("shopName"));
        r.put("update_date", Store.now());
        r.put("productName", "");
        r.put("productCount", "");
        r.put("orderid", "");
        store.receivables().add(r);
        JSONObject data = new JSONObject();
        data.put("smorderid", id);
        data.put("code_url", r.getString("code_url"));
        return data;
    }

    // {"data":{"userId","offlineId","pageNow","pageSize"},"token"} -> a page of the shop's paid payments, newest first.
    static Object receivablesRecord(Request req, Store store) {
        req.user();
        String shopId = shopOf(store, req.param("offlineId"));
        List<JSONObject> paid = new ArrayList<>();
        for (Object o : store.receivables()) {
            JSONObject r = (JSONObject) o;
            if (shopId.equals(r.getString("offline_shop_id")) && "HAVETOPAY".equals(r.getString("state"))) paid.add(r);
        }
        paid.sort((a, b) -> b.getString("update_date").compareTo(a.getString("update_date")));
        return Store.page(paid, req.param("pageNow"), req.param("pageSize"));
    }

    // {"data":{"productId","detailId","detailName","productCount":int,"shopid","offlineshopid","username",
    // "userPhone","userAddress","orderType","qrcodeOrderId", prescription "le_*"/"re_*"?},"token"}:
    // creates the face-to-face order for a paid payment, takes the stock and links the order to the payment.
    static Object generateOrder(Request req, Store store) {
        JSONObject user = req.user();
        String shopId = shopOf(store, req.param("offlineshopid"));
        JSONObject pay = store.require("receivables", "id", req.param("qrcodeOrderId"), "收款记录不存在");
        if (!shopId.equals(pay.getString("offline_shop_id"))) throw ApiError.fail("收款记录不存在");
        if (!"HAVETOPAY".equals(pay.getString("state"))) throw ApiError.fail("该笔收款尚未支付");
        String linked = pay.getString("orderid");
        if (linked != null && !linked.isEmpty()) throw ApiError.fail("该笔收款已生成订单");
        int type = ORDER_TYPES.indexOf(req.param("orderType"));
        if (type < 0) throw ApiError.fail("请选择订单类型");
        JSONObject p = store.require("products", "productId", req.param("productId"), "商品不存在");
        if (!shopId.equals(p.getString("offlineShopId"))) throw ApiError.fail("商品不存在");
        int count;
        try {
            count = Integer.parseInt(String.valueOf(req.param("productCount")).trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) throw ApiError.fail("请输入正确的商品数量");
        JSONArray details = p.getJSONArray("DetailWait");
        JSONObject detail = null;
        String detailId = req.param("detailId");
        if (detailId != null && !detailId.isEmpty()) {
            for (int i = 0; details != null && i < details.size(); i++) {
                if (detailId.equals(details.getJSONObject(i).getString("detalid"))) detail = details.getJSONObject(i);
            }
            if (detail == null) throw ApiError.fail("商品规格不存在");
        } else if (details != null && !details.isEmpty()) {
            throw ApiError.fail("请选择商品类型");
        }
        String name = text(req, "username"), phone = text(req, "userPhone"), address = text(req, "userAddress");
        if (type == 2 && (name.isEmpty() || phone.isEmpty() || address.isEmpty())) {
            throw ApiError.fail("送货订单请填写收货人、手机号和收货地址");
        }
        long stock = Long.parseLong(detail != null ? detail.getString("store") : p.getString("productStock"));
        if (stock < count) throw ApiError.fail("库存不足");
        if (detail != null) detail.put("store", String.valueOf(stock - count));
        p.put("productStock", String.valueOf(Long.parseLong(p.getString("productStock")) - count));
        p.put("productSellcount", String.valueOf(Long.parseLong(p.getString("productSellcount")) + count));

        String glassId = "";
        JSONObject glass = new JSONObject();
        for (String k : GLASS_KEYS) {
            String v = text(req, k);
            glass.put(k, v);
            if (!v.isEmpty()) glassId = null;
        }
        if (glassId == null) {
            glassId = store.nextId();
            JSONObject buyer = phone.isEmpty() ? null : store.find("buyers", "phone", phone);
            glass.put("id", glassId);
            glass.put("buyerid", buyer == null ? "" : buyer.getString("id"));
            for (String k : new String[]{"createTime", "create_date", "update_date"}) glass.put(k, Store.now());
            glass.put("create_by", user.getString("id"));
            glass.put("update_by", user.getString("id"));
            glass.put("version", "1");
            for (String k : new String[]{"dia", "eadd", "le_pd", "re_pd", "pd"}) glass.put(k, "");
            store.glasses().add(glass);
        }

        String id = store.nextId();
        String style = detail == null ? "" : detail.getString("name");
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("offlineShopId", shopId);
        o.put("code", "MF" + Store.now().replaceAll("\\D", "").substring(0, 8) + id);
        o.put("create_date", Store.now());
        o.put("orderType", ORDER_TYPES.get(type));
        o.put("deliverType", String.valueOf(type));
        o.put("state", START_STATES[type]);
        o.put("paymentstate", "HAVETOPAY");
        o.put("detailName", style);
        o.put("productName", p.getString("productName"));
        o.put("productPrice", detail == null ? p.getString("productSellPrice") : detail.getString("sellprice"));
        o.put("styleName", style);
        o.put("amount", String.valueOf(count));
        o.put("payablefee", pay.getString("payablefee"));
        o.put("depict", pay.getString("depict"));
        o.put("imagePath", p.getString("productImagePath"));
        o.put("middle_imagePath", p.getString("productImagePath"));
        o.put("operator", pay.getString("userName"));
        o.put("shopname", pay.getString("offlineShopName"));
        o.put("username", name);
        o.put("userPhone", phone);
        o.put("userAddress", address);
        o.put("glassId", glassId);
        store.faceOrders().add(o);
        pay.put("orderid", id);
        pay.put("productName", p.getString("productName"));
        pay.put("productCount", String.valueOf(count));
        return null;
    }

    // {"data":{"offlineshopid","orderId"},"token"} -> {"orderWait": the order, "glass": its prescription or ""}.
    static Object queryGenerateOrder(Request req, Store store) {
        req.user();
        String shopId = shopOf(store, req.param("offlineshopid"));
        JSONObject o = store.require("faceOrders", "id", req.param("orderId"), "订单不存在");
        if (!shopId.equals(o.getString("offlineShopId"))) throw ApiError.fail("订单不存在");
        JSONObject glass = store.find("glasses", "id", o.getString("glassId"));
        JSONObject data = new JSONObject();
        data.put("orderWait", o);
        data.put("glass", glass == null ? "" : glass);
        return data;
    }

    private static String shopOf(Store store, String given) {
        String own = store.shop().getString("offlineShopId");
        if (given == null || !given.equals(own)) throw ApiError.fail("无权操作该店铺");
        return own;
    }

    private static String text(Request req, String name) {
        String v = req.param(name);
        return v == null ? "" : v.trim();
    }
}
