// Replacement server for the shop's backend, used by README's run command and the tests.
// Catalogue, login, push-token registration and image download.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

class CoreRoutes {
    static void register() {
        ShopServer.route("product/productTypeAndBrandList", (req, store) -> store.productTypes());
        ShopServer.route("user/login", CoreRoutes::login);
        ShopServer.route("user/addAppUserToken", CoreRoutes::addAppUserToken);
        ShopServer.route("imageRoutePorxyService/download", CoreRoutes::download);
    }

    // {"sign":..,"data":{"username","password","type"}} -> token and the user fields parseLoginDatas reads.
    static Object login(Request req, Store store) {
        JSONObject d = req.data();
        JSONObject user = store.find("users", "username", d.getString("username"));
        String password = d.getString("password");
        if (user == null || password == null || !password.equals(user.getString("password"))) {
            throw ApiError.fail("用户名或密码错误");
        }
        JSONObject shop = store.shop();
        JSONObject u = new JSONObject();
        u.put("accountname", user.getString("accountname"));
        u.put("email", user.getString("email"));
        u.put("id", user.getString("id"));
        u.put("imgurl", user.getString("imgurl"));
        u.put("mobile", user.getString("mobile"));
        u.put("offlineaddress", shop.getString("address"));
        u.put("shoplogo", Store.IMAGE_URL + shop.getString("logo"));
        u.put("offlineshopid", shop.getString("offlineShopId"));
        u.put("offlineshoplogo", Store.IMAGE_URL + shop.getString("logo"));
        u.put("offlineshopname", shop.getString("offlineShopName"));
        u.put("shopid", shop.getString("shopId"));
        u.put("shopname", shop.getString("shopName"));
        u.put("username", user.getString("username"));
        JSONObject data = new JSONObject();
        data.put("creatTime", Store.now());
        data.put("loginFlag", true);
        data.put("msg", "登录成功");
        data.put("token", store.newToken(user));
        data.put("userId", user.getString("id"));
        data.put("user", u);
        return data;
    }

    // {"data":{"userId","type","tokenId"?},"token"}: records the device's push registration on the user.
    static Object addAppUserToken(Request req, Store store) {
        JSONObject user = req.user();
        JSONObject d = req.data();
        String userId = d.getString("userId");
        if (userId != null && !userId.equals(user.getString("id"))) throw ApiError.fail("用户不匹配");
        user.put("appType", d.getString("type"));
        user.put("pushTokenId", d.getString("tokenId"));
        return null;
    }

    // ?attachId=<id>: the stored image bytes.
    static Object download(Request req, Store store) {
        Store.Image img = store.image(req.query.get("attachId"));
        if (img == null) {
            return new ShopServer.Raw(404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
        }
        return new ShopServer.Raw(200, img.contentType, img.bytes);
    }
}
