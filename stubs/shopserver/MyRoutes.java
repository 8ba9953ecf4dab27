// Replacement server for the shop's backend, used by README's run command and the tests.
// The My tab: avatar upload and the shop app's version check.
package shopserver;

import com.alibaba.fastjson.JSONObject;

class MyRoutes {
    static void register() {
        ShopServer.route("user/savePhoto", MyRoutes::savePhoto);
        ShopServer.route("user/vcmVersionUpdate", MyRoutes::versionUpdate);
    }

    // Multipart userImg with query userId (no token): the image becomes the user's avatar (imgurl = attach id).
    static Object savePhoto(Request req, Store store) {
        JSONObject user = store.require("users", "id", req.param("userId"), "用户不存在");
        String attachId = req.files.get("userImg");
        if (attachId == null) throw ApiError.fail("请选择头像图片");
        user.put("imgurl", attachId);
        return null;
    }

    // {"data":{"type":"2"},"token"}: the latest shop app version (versionNum, linkUrl, versionLog, model).
    static Object versionUpdate(Request req, Store store) {
        req.user();
        if (!"2".equals(req.param("type"))) throw ApiError.fail("客户端类型错误");
        return store.version();
    }
}
