// Replacement server for the shop's backend, used by README's run command and the tests.
// Orders of the shop: the day's counts, bills, the order lists (by state, or by refund stage),
// pickup by code, one order's detail, its refund detail and its courier tracking.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class OrderRoutes {
    /** Refund stages of order/vcmOrderList "type": 1 pending, 2 in progress; 3 is every other refund. */
    static final List<String> REFUND_PENDING = Arrays.asList("WAITREPAYOK", "WAITSHOPCONFIRM", "WAITCANCELPAYMENT");
    static final List<String> REFUND_PROCESSING = Arrays.asList("WAITBUYERDELIVER", "WAITSHOPRECEP");

    /** Keys of a list item (parseNewOrder needs the first 20). */
    private static final String[] ITEM_KEYS = {"address", "amount", "charge_back_type", "code", "create_date",
            "deliverType", "deliveryDate", "imagePath", "logisticsId", "logisticsName", "logisticsNo", "mobile",
            "name", "nick_name", "orderId", "pick_up_code", "recipients", "sellprice", "state", "tel", "detailName"};

    static void register() {
        ShopServer.route("index/vcmIndexUI", OrderRoutes::indexUI);
        ShopServer.route("bill/vcmQueryBills", OrderRoutes::queryBills);
        ShopServer.route("order/vcmOrderList", OrderRoutes::orderList);
        ShopServer.route("order/vcmOrderSincePair", OrderRoutes::sincePair);
        ShopServer.route("order/vcmOrderSincePairOk", OrderRoutes::sincePairOk);
        ShopServer.route("order/vcmOrderWait", OrderRoutes::orderWait);
        ShopServer.route("order/vcmOrderReturnDetail", OrderRoutes::returnDetail);
        ShopServer.route("order/vcmorderExpress", OrderRoutes::express);
    }

    // {"data":{"userid","offlineId"?},"token"} -> counts of the shop's orders by state, the shop, the user id.
    static Object indexUI(Request req, Store store) {
        JSONObject user = req.user();
        String userId = req.param("userid");
        if (userId != null && !userId.equals(user.getString("id"))) throw ApiError.fail("用户不匹配");
        String[] states = {"TOPICKUP", "WAITBUYERDELIVER", "WAITCANCELPAYMENT", "WAITDELIVER", "WAITREPAYOK",
                "WAITSHOPCONFIRM", "WAITSHOPRECEP"};
        JSONObject counts = new JSONObject();
        for (String s : states) counts.put(s, 0);
        for (JSONObject o : orders(store, req.param("offlineId"))) {
            String s = o.getString("state");
            if (counts.containsKey(s)) counts.put(s, counts.getIntValue(s) + 1);
        }
        // TREAT: the refunds waiting for the shop (the app's "待处理")
        counts.put("TREAT", counts.getIntValue("WAITREPAYOK") + counts.getIntValue("WAITSHOPCONFIRM")
                + counts.getIntValue("WAITCANCELPAYMENT"));
        JSONObject shop = store.shop();
        JSONObject offlineUser = new JSONObject();
        offlineUser.put("address", shop.getString("address"));
        offlineUser.put("detail_address", shop.getString("address"));
        offlineUser.put("offline_shop_name", shop.getString("offlineShopName"));
        offlineUser.put("shop_logo", Store.IMAGE_URL + shop.getString("logo"));
        offlineUser.put("shop_name", shop.getString("shopName"));
        offlineUser.put("username", user.getString("username"));
        JSONObject data = new JSONObject();
        data.put("offlineorder", counts);
        data.put("offlineuser", offlineUser);
        data.put("userid", user.getString("id"));
        return data;
    }

    // {"data":{"shopId"},"token"} -> {"bills":[...]} of that shop.
    static Object queryBills(Request req, Store store) {
        req.user();
        String shopId = req.param("shopId");
        if (shopId == null || shopId.isEmpty()) throw ApiError.fail("缺少店铺");
        JSONArray bills = new JSONArray();
        for (Object o : store.bills()) {
            if (shopId.equals(((JSONObject) o).getString("shopId"))) bills.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("bills", bills);
        return data;
    }

    // {"data":{"offlineId"?,"status","type"?,"pageNow","pageSize"},"token"} -> a page of orders, newest
    // first: by "type" (refund stage 1/2/3) when given, else by "status" (the order state).
    static Object orderList(Request req, Store store) {
        req.user();
        String type = req.param("type");
        String status = req.param("status");
        if (type == null && (status == null || status.isEmpty())) throw ApiError.fail("缺少订单状态");
        if (type != null && !Arrays.asList("1", "2", "3").contains(type)) throw ApiError.fail("退货类型错误");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : orders(store, req.param("offlineId"))) {
            String state = o.getString("state");
            boolean in;
            if (type == null) {
                in = status.equals(state);
            } else if ("1".equals(type)) {
                in = REFUND_PENDING.contains(state);
            } else if ("2".equals(type)) {
                in = REFUND_PROCESSING.contains(state);
            } else {
                in = !"0".equals(o.getString("charge_back_type")) && !REFUND_PENDING.contains(state)
                        && !REFUND_PROCESSING.contains(state);
            }
            if (in) found.add(o);
        }
        found.sort((a, b) -> String.valueOf(b.getString("create_date")).compareTo(String.valueOf(a.getString("create_date"))));
        return Store.page(items(found), req.param("pageNow"), req.param("pageSize"));
    }

    /** The orders as list items (parseNewOrder and parseNewOrderWithItems read them). */
    static List<JSONObject> items(List<JSONObject> orders) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : orders) {
            JSONObject item = new JSONObject();
            for (String k : ITEM_KEYS) item.put(k, o.getString(k) == null ? "" : o.getString(k));
            item.put("pick_up_code", ""); // the code stays on the server; the shop gets it from the buyer
            items.add(item);
        }
        return items;
    }

    // {"data":{"orderid","pickupcode"},"token"}: checks the buyer's pickup code; a match lets the order be handed over.
    static Object sincePair(Request req, Store store) {
        req.user();
        JSONObject o = order(store, req.param("orderid"));
        if (!"TOPICKUP".equals(o.getString("state"))) throw ApiError.fail("该订单不是待自提订单");
        String code = req.param("pickupcode");
        if (code == null || code.isEmpty()) throw ApiError.fail("请输入自提验证码");
        if (!code.equals(o.getString("pick_up_code"))) throw ApiError.fail("自提验证码错误");
        o.put("pickupVerified", true);
        return null;
    }

    // {"data":{"orderid","userid"},"token"}: hands a verified pickup order over; it becomes completed.
    static Object sincePairOk(Request req, Store store) {
        JSONObject user = req.user();
        String userId = req.param("userid");
        // userid: the operator who hands the order over, the logged-in user or another user of the shop
        if (userId != null && !userId.equals(user.getString("id"))) user = store.require("users", "id", userId, "用户不匹配");
        JSONObject o = order(store, req.param("orderid"));
        if (!"TOPICKUP".equals(o.getString("state"))) throw ApiError.fail("该订单已确认");
        if (!o.getBooleanValue("pickupVerified")) throw ApiError.fail("请先验证自提码");
        o.remove("pickupVerified");
        o.put("state", "THECOMPLETIONOFORDERS");
        o.put("finish_date", Store.now());
        o.put("operator", user.getString("accountname"));
        return null;
    }

    // {"data":{"offlineId"?,"orderId"},"token"} -> {"orderWait":{...},"glass":{...} or ""}.
    static Object orderWait(Request req, Store store) {
        req.user();
        shopOf(store, req.param("offlineId"));
        JSONObject o = order(store, req.param("orderId"));
        JSONObject w = new JSONObject();
        for (String k : new String[]{"address", "code", "coupon_status", "deliverFee", "deliverType", "deliveryDate",
                "logisticsId", "logisticsName", "logisticsNo", "mount_value", "orderFirstFlag", "paymentstate",
                "recipients", "state", "tel", "finish_date"}) {
            w.put(k, o.getString(k) == null ? "" : o.getString(k));
        }
        // returnOrder: the date the buyer asked for a refund or return; "" when the order has none
        JSONObject charback = o.getJSONObject("charback");
        w.put("returnOrder", charback == null ? "" : charback.getJSONArray("charbacks").getJSONObject(0).getString("create_date"));
        w.put("id", o.getString("orderId"));
        w.put("name", o.getString("detailName")); // shown as the product's spec
        // price: the first-order reduction; partAmount: what the buyer paid
        BigDecimal reduce = "1".equals(o.getString("orderFirstFlag")) ? money(o.getString("firstReduce")) : BigDecimal.ZERO;
        BigDecimal coupon = "used".equals(o.getString("coupon_status")) ? money(o.getString("mount_value")) : BigDecimal.ZERO;
        BigDecimal paid = money(o.getString("sellprice")).multiply(money(o.getString("amount")))
                .add("2".equals(o.getString("deliverType")) ? money(o.getString("deliverFee")) : BigDecimal.ZERO)
                .subtract(coupon).subtract(reduce).max(BigDecimal.ZERO);
        w.put("price", reduce.toPlainString());
        w.put("partAmount", paid.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        JSONObject glass = store.find("glasses", "id", o.getString("glassId"));
        JSONObject data = new JSONObject();
        data.put("orderWait", w);
        data.put("glass", glass == null ? "" : glass);
        return data;
    }

    // {"data":{"orderid"},"token"} -> {"order":{code,state,createDate},"charback":{... charbacks[]}}.
    static Object returnDetail(Request req, Store store) {
        req.user();
        JSONObject o = order(store, req.param("orderid"));
        JSONObject charback = o.getJSONObject("charback");
        if (charback == null) throw ApiError.fail("该订单没有退货退款记录");
        JSONObject data = new JSONObject();
        data.put("order", orderHead(o));
        data.put("charback", charback);
        return data;
    }

    // {"data":{"orderid"},"token"} -> {"order":{...},"orderDeliver":{logisticsName,logisticsNo,wllist[{date,name}]}}.
    static Object express(Request req, Store store) {
        req.user();
        JSONObject o = order(store, req.param("orderid"));
        String no = o.getString("logisticsNo");
        if (!"2".equals(o.getString("deliverType")) || no == null || no.isEmpty()) throw ApiError.fail("该订单尚未发货");
        JSONArray trace = o.getJSONArray("wllist");
        if (trace == null) {
            // no courier feed here: the trace is the shipping the store recorded
            JSONObject shipped = new JSONObject();
            shipped.put("date", o.getString("deliveryDate"));
            shipped.put("name", "商家已发货，" + o.getString("logisticsName") + " 运单号 " + no);
            trace = new JSONArray();
            trace.add(shipped);
        }
        JSONObject deliver = new JSONObject();
        deliver.put("logisticsName", o.getString("logisticsName"));
        deliver.put("logisticsNo", no);
        deliver.put("wllist", trace);
        JSONObject data = new JSONObject();
        data.put("order", orderHead(o));
        data.put("orderDeliver", deliver);
        return data;
    }

    /** The shop's orders (offlineId, when given, must be the shop's). */
    static List<JSONObject> orders(Store store, String offlineId) {
        String shopId = shopOf(store, offlineId);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.orders()) {
            if (shopId.equals(((JSONObject) o).getString("offlineShopId"))) list.add((JSONObject) o);
        }
        return list;
    }

    /** One order of the shop, or "002". */
    static JSONObject order(Store store, String orderId) {
        JSONObject o = store.require("orders", "orderId", orderId, "订单不存在");
        if (!shopOf(store, null).equals(o.getString("offlineShopId"))) throw ApiError.fail("订单不存在");
        return o;
    }

    /** The caller's shop; a shop id sent along must be that one. */
    static String shopOf(Store store, String given) {
        String own = store.shop().getString("offlineShopId");
        if (given != null && !given.equals(own)) throw ApiError.fail("无权操作该店铺");
        return own;
    }

    private static JSONObject orderHead(JSONObject o) {
        JSONObject head = new JSONObject();
        head.put("code", o.getString("code"));
        head.put("state", o.getString("state"));
        head.put("createDate", o.getString("create_date"));
        return head;
    }

    private static BigDecimal money(String s) {
        try {
            return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
