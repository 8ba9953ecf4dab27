// Replacement server for the shop's backend, used by README's run command and the tests.
// The shop's customers (CRM): the customer list with each one's latest prescription, one customer's
// detail and note, their prescriptions and their orders.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CrmRoutes {
    /** Prescription values shown in the customer list (createTime as the time of the prescription). */
    private static final String[] EYE_KEYS = {"createTime", "le_sph", "le_cyl", "le_va", "re_sph", "re_cyl", "re_va"};

    static void register() {
        ShopServer.route("buyer/vcmBuyerList", CrmRoutes::buyerList);
        ShopServer.route("buyer/vcmBuyerDetail", CrmRoutes::buyerDetail);
        ShopServer.route("buyer/buyerRemark", CrmRoutes::buyerRemark);
        ShopServer.route("buyer/buyerGlass", CrmRoutes::buyerGlass);
        ShopServer.route("buyer/buyerOrder", CrmRoutes::buyerOrder);
    }

    // {"data":{"offlineshopid","pageNow","pageSize"},"token"} -> a page of the shop's customers, each with
    // the time and values of their latest prescription ("" when they have none).
    static Object buyerList(Request req, Store store) {
        req.user();
        String shopId = shop(store, req.param("offlineshopid"));
        List<JSONObject> items = new ArrayList<>();
        for (Object o : store.buyers()) {
            JSONObject b = (JSONObject) o;
            if (!shopId.equals(b.getString("offlineShopId"))) continue;
            List<JSONObject> gs = glasses(store, b.getString("id"));
            JSONObject latest = gs.isEmpty() ? null : gs.get(0);
            JSONObject item = new JSONObject();
            for (String k : new String[]{"id", "nick_name", "phone", "imgurl", "latelyTime"}) {
                item.put(k, text(b, k));
            }
            for (String k : EYE_KEYS) item.put(k, latest == null ? "" : text(latest, k));
            items.add(item);
        }
        items.sort(Comparator.comparing((JSONObject i) -> i.getString("latelyTime")).reversed());
        return Store.page(items, req.param("pageNow"), req.param("pageSize"));
    }

    // {"data":{"buyerid"},"token"} -> the customer with the shop's note on them.
    static Object buyerDetail(Request req, Store store) {
        req.user();
        JSONObject b = buyer(store, req.param("buyerid"));
        JSONObject data = new JSONObject();
        for (String k : new String[]{"imgurl", "latelyTime", "nick_name", "offline_shop_name", "phone", "remark"}) {
            data.put(k, text(b, k));
        }
        return data;
    }

    // {"data":{"buyerid","remark"},"token"}: keeps the note on the customer.
    static Object buyerRemark(Request req, Store store) {
        req.user();
        JSONObject b = buyer(store, req.param("buyerid"));
        String remark = req.param("remark");
        if (remark == null || remark.trim().isEmpty()) throw ApiError.fail("备注内容不能为空");
        b.put("remark", remark);
        return null;
    }

    // {"data":{"buyerid","pageNow","pageSize"},"token"} -> a page of the customer's prescriptions, newest first.
    static Object buyerGlass(Request req, Store store) {
        req.user();
        JSONObject b = buyer(store, req.param("buyerid"));
        return Store.page(glasses(store, b.getString("id")), req.param("pageNow"), req.param("pageSize"));
    }

    // {"data":{"offlineshopid","buyerid","pageNow","pageSize"},"token"} -> a page of the customer's orders
    // at the shop, newest first.
    static Object buyerOrder(Request req, Store store) {
        req.user();
        String shopId = shop(store, req.param("offlineshopid"));
        JSONObject b = buyer(store, req.param("buyerid"));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.orders()) {
            JSONObject order = (JSONObject) o;
            if (shopId.equals(order.getString("offlineShopId")) && b.getString("id").equals(order.getString("buyerid"))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((JSONObject o) -> text(o, "create_date")).reversed());
        return Store.page(OrderRoutes.items(found), req.param("pageNow"), req.param("pageSize"));
    }

    /** The shop's own id; a given id that is not the shop's is refused. */
    private static String shop(Store store, String given) {
        String own = store.shop().getString("offlineShopId");
        if (given == null || given.isEmpty()) throw ApiError.fail("缺少店铺");
        if (!given.equals(own)) throw ApiError.fail("无权操作该店铺");
        return own;
    }

    /** A customer of the shop, or "002". */
    private static JSONObject buyer(Store store, String id) {
        if (id == null || id.isEmpty()) throw ApiError.fail("缺少客户");
        JSONObject b = store.require("buyers", "id", id, "客户不存在");
        if (!store.shop().getString("offlineShopId").equals(b.getString("offlineShopId"))) throw ApiError.fail("客户不存在");
        return b;
    }

    /** The customer's prescriptions, newest first. */
    private static List<JSONObject> glasses(Store store, String buyerId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.glasses()) {
            if (buyerId.equals(((JSONObject) o).getString("buyerid"))) list.add((JSONObject) o);
        }
        list.sort(Comparator.comparing((JSONObject g) -> text(g, "createTime")).reversed());
        return list;
    }

    private static String text(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }
}
