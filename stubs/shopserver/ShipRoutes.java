// Replacement server for the shop's backend, used by README's run command and the tests.
// Courier shipping, the shop's answers to refunds and returns, and the face-to-face (QR) order lists.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShipRoutes {
    /** Courier codes the app sends (its ExpressCompanyCodeUtil) and the names shown for them. */
    static final Map<String, String> COURIERS = new LinkedHashMap<>();

    static {
        String[] pairs = {"yuantong", "圆通速递", "yunda", "韵达快递", "huitongkuaidi", "百世汇通", "zhongtong", "中通速递",
                "shunfeng", "顺丰速运", "ems", "邮政EMS", "zhaijisong", "宅急送", "tiantian", "天天快递",
                "quanfengkuaidi", "全峰快递", "youshuwuliu", "优速物流", "rufengda", "如风达", "youzhengguonei", "中国邮政"};
        for (int i = 0; i < pairs.length; i += 2) COURIERS.put(pairs[i], pairs[i + 1]);
    }

    private static final String[] FACE_KEYS = {"amount", "create_date", "middle_imagePath", "operator", "orderType",
            "payablefee", "productName", "productPrice", "shopname", "detailName"};

    static void register() {
        ShopServer.route("order/vcmOrderDeliverGoods", ShipRoutes::deliverGoods);
        ShopServer.route("order/vcmOrderDeny", ShipRoutes::deny);
        ShopServer.route("order/vcmOrderConfirmReturnGoods", ShipRoutes::confirmReturnGoods);
        ShopServer.route("order/vcmOrderConfirmReceipt", ShipRoutes::confirmReceipt);
        ShopServer.route("scanpay/surfaceOrder", (req, store) -> faceOrders(req, store, "面付普通订单"));
        ShopServer.route("scanpay/surfaceSinceOrder", (req, store) -> faceOrders(req, store, "面付自提订单"));
        ShopServer.route("scanpay/surfaceDeliverOrder", (req, store) -> faceOrders(req, store, "面付送货订单"));
    }

    // {"data":{"orderId","logisticsId":<courier code>,"logisticsNo"},"token"}: ships a courier order.
    static Object deliverGoods(Request req, Store store) {
        req.user();
        JSONObject o = OrderRoutes.order(store, req.param("orderId"));
        if (!"WAITDELIVER".equals(o.getString("state")) || !"2".equals(o.getString("deliverType"))) {
            throw ApiError.fail("该订单不是待发货订单");
        }
        String name = COURIERS.get(req.param("logisticsId"));
        if (name == null) throw ApiError.fail("不支持的物流公司");
        String no = req.param("logisticsNo");
        if (no == null || no.trim().isEmpty()) throw ApiError.fail("运单编号不能为空");
        o.put("logisticsId", req.param("logisticsId"));
        o.put("logisticsName", name);
        o.put("logisticsNo", no.trim());
        o.put("deliveryDate", Store.now());
        o.put("state", "THEUSERTOBESHIPPED");
        return null;
    }

    // {"data":{"orderId"},"token"}: the shop refuses a pending or in-progress refund/return.
    static Object deny(Request req, Store store) {
        JSONObject user = req.user();
        JSONObject o = refundOrder(store, req.param("orderId"));
        String state = o.getString("state");
        if (!OrderRoutes.REFUND_PENDING.contains(state) && !OrderRoutes.REFUND_PROCESSING.contains(state)) {
            throw ApiError.fail("该订单已处理");
        }
        boolean refund = "1".equals(o.getString("charge_back_type"));
        o.put("state", refund ? "REFUNEDREPAYOK" : "REFUNEDREPAYGOODS");
        history(o, refund ? "商家拒绝退款" : "商家拒绝退货", user);
        return null;
    }

    // {"data":{"orderId"},"token"}: the shop accepts a pending request; a refund is paid back, a return
    // waits for the buyer's parcel.
    static Object confirmReturnGoods(Request req, Store store) {
        JSONObject user = req.user();
        JSONObject o = refundOrder(store, req.param("orderId"));
        if (!OrderRoutes.REFUND_PENDING.contains(o.getString("state"))) throw ApiError.fail("该订单已处理");
        boolean refund = "1".equals(o.getString("charge_back_type"));
        o.put("state", refund ? "REPAYOK" : "WAITBUYERDELIVER");
        history(o, refund ? "商家同意退款，退款完成" : "商家同意退货", user);
        return null;
    }

    // {"data":{"orderId"},"token"}: the returned goods reached the shop; the return is done.
    static Object confirmReceipt(Request req, Store store) {
        JSONObject user = req.user();
        JSONObject o = refundOrder(store, req.param("orderId"));
        if (!OrderRoutes.REFUND_PROCESSING.contains(o.getString("state"))) throw ApiError.fail("该订单不在退货中");
        o.put("state", "REPAYGOODSSUCCESS");
        history(o, "商家确认收货，退货成功", user);
        return null;
    }

    // {"data":{"offlineshopid","pageNow","pageSize"},"token"} -> a page of the shop's face-to-face orders
    // of one kind, newest first.
    static Object faceOrders(Request req, Store store, String orderType) {
        req.user();
        String shopId = req.param("offlineshopid");
        if (shopId == null || shopId.isEmpty()) throw ApiError.fail("缺少门店");
        if (!shopId.equals(store.shop().getString("offlineShopId"))) throw ApiError.fail("无权查看该门店");
        List<JSONObject> found = new ArrayList<>();
        for (Object x : store.faceOrders()) {
            JSONObject o = (JSONObject) x;
            if (shopId.equals(o.getString("offlineShopId")) && orderType.equals(o.getString("orderType"))) found.add(o);
        }
        found.sort((a, b) -> String.valueOf(b.getString("create_date")).compareTo(String.valueOf(a.getString("create_date"))));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : found) {
            JSONObject item = new JSONObject();
            for (String k : FACE_KEYS) item.put(k, o.getString(k) == null ? "" : o.getString(k));
            items.add(item);
        }
        return Store.page(items, req.param("pageNow"), req.param("pageSize"));
    }

    private static JSONObject refundOrder(Store store, String orderId) {
        JSONObject o = OrderRoutes.order(store, orderId);
        if (o.getJSONObject("charback") == null) throw ApiError.fail("该订单没有退货退款记录");
        return o;
    }

    /** Adds a step to the refund's history (order/vcmOrderReturnDetail shows it). */
    private static void history(JSONObject o, String step, JSONObject user) {
        JSONObject charback = o.getJSONObject("charback");
        JSONArray steps = charback.getJSONArray("charbacks");
        if (steps == null) {
            steps = new JSONArray();
            charback.put("charbacks", steps);
        }
        JSONObject s = new JSONObject();
        s.put("create_date", Store.now());
        s.put("name", step);
        s.put("oprName", user.getString("accountname"));
        steps.add(s);
    }
}
