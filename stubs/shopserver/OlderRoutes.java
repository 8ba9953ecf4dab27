// Replacement server for the shop's backend, used by README's run command and the tests.
// Endpoints only the older versions of the shop screens call: the shop's operators.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class OlderRoutes {
    static void register() {
        ShopServer.route("user/vcmOfflineUser", OlderRoutes::offlineUsers);
    }

    // {"data":{"offlineid"},"token"} -> [{id, username}]: the users of that shop, who may hand over a pickup.
    static Object offlineUsers(Request req, Store store) {
        req.user();
        if (!store.shop().getString("offlineShopId").equals(req.param("offlineid"))) throw ApiError.fail("店铺不存在");
        JSONArray users = new JSONArray();
        for (Object o : store.users()) {
            JSONObject u = new JSONObject();
            u.put("id", ((JSONObject) o).getString("id"));
            u.put("username", ((JSONObject) o).getString("username"));
            users.add(u);
        }
        return users;
    }
}
