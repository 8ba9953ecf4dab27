// Replacement server for the shop's backend, used by README's run command and the tests.
// The start: customer web shop page, its pay info and version check, the update download,
// the forgot-password SMS code and reset (also the logged-in password change), the shop application.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

class StartRoutes {
    private static final Random RANDOM = new Random();

    static void register() {
        ShopServer.route("customer/index.html", StartRoutes::shopPage);
        ShopServer.route("customer/payInfo", StartRoutes::payInfo);
        ShopServer.route("customer/versionUpdate", (req, store) -> store.version());
        ShopServer.route("download/ooshopclient.apk", StartRoutes::apk);
        ShopServer.route("CommonTools/sendMsg", StartRoutes::sendMsg);
        ShopServer.route("user/updatePassword", StartRoutes::updatePassword);
        ShopServer.route("product/addShop", StartRoutes::addShop);
    }

    // The customer page: orders waiting for payment, each payable through the app's "ooshop" bridge.
    static Object shopPage(Request req, Store store) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><script>"
                + "function payresult(ok){document.getElementById('r').innerHTML=ok?'支付成功':'支付失败';}"
                + "</script></head><body><p id=\"r\"></p>");
        for (Object o : store.orders()) {
            JSONObject order = (JSONObject) o;
            if (!"WAITPAYMENT".equals(order.getString("state"))) continue;
            String code = order.getString("code");
            b.append("<p>").append(order.getString("name")).append(" ¥").append(order.getString("price"))
                    .append(" <button onclick=\"ooshop.pay('").append(code).append("','1')\">微信支付</button>")
                    .append(" <button onclick=\"ooshop.pay('").append(code).append("','2')\">支付宝</button></p>");
        }
        return new ShopServer.Raw(200, "text/html;charset=UTF-8", b.append("</body></html>").toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    // {"data":{"orderCode","payType"}}: "1" WeChat prepay fields (kept on the order), "2" Alipay order fields.
    static Object payInfo(Request req, Store store) throws Exception {
        JSONObject order = store.require("orders", "code", req.param("orderCode"), "订单不存在");
        if (!"WAITPAYMENT".equals(order.getString("state"))) throw ApiError.fail("订单不是待付款状态");
        JSONObject d = new JSONObject();
        if ("1".equals(req.param("payType"))) {
            d.put("wxpartnerid", store.shop().getString("shopId"));
            d.put("wxprepayid", "wx" + store.nextId());
            d.put("noncestr", Long.toHexString(RANDOM.nextLong()));
            d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.put("wxpackage", "Sign=WXPay");
            // The sign is the MD5 hex of the five values run together, without the field names,
            // sorted key order or merchant key that WeChat Pay's signing rule uses, so it would
            // not pass WeChat's own check.
            d.put("sign", md5(d.getString("wxpartnerid") + d.getString("wxprepayid") + d.getString("noncestr")
                    + d.getString("timestamp") + d.getString("wxpackage")));
            order.put("prepayId", d.getString("wxprepayid"));
        } else if ("2".equals(req.param("payType"))) {
            d.put("code", order.getString("code"));
            d.put("name", order.getString("name"));
            d.put("price", order.getString("price"));
            d.put("notifyurl", "http://203.0.113.10/restful/appvcmProxyService/customer/payNotify");
        } else {
            throw ApiError.fail("支付方式错误");
        }
        return d;
    }

    // The version named by the store's linkUrl.
    static Object apk(Request req, Store store) {
        StringBuilder b = new StringBuilder();
        while (b.length() < 32768) b.append("ooshopclient ").append(store.version().getString("versionNum")).append('\n');
        return new ShopServer.Raw(200, "application/vnd.android.package-archive", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    // Form mobile, type ("2" = reset password): a new 6-digit code for a registered mobile; data is the code.
    static Object sendMsg(Request req, Store store) {
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw ApiError.fail("手机号码错误");
        if (store.find("users", "username", mobile) == null) throw ApiError.fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject sms = new JSONObject();
        sms.put("mobile", mobile);
        sms.put("type", req.param("type"));
        sms.put("code", code);
        sms.put("time", Store.now());
        store.list("smsCodes").add(sms);
        return code;
    }

    // {"sign","data":{"type","token","username"?,"newPassword","oldPassword"}}. Token "android" is the
    // forgot-password reset of username, allowed once per reset code sent; else the logged-in user's change.
    static Object updatePassword(Request req, Store store) {
        JSONObject d = req.data();
        String newPassword = d.getString("newPassword");
        if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 18) {
            throw ApiError.fail("新密码须为6-18位");
        }
        JSONObject user;
        if ("android".equals(req.token())) {
            user = store.require("users", "username", d.getString("username"), "该手机号未注册");
            JSONObject sms = null;
            for (Object o : store.list("smsCodes")) {
                JSONObject s = (JSONObject) o;
                if (user.getString("username").equals(s.getString("mobile")) && "2".equals(s.getString("type"))) sms = s;
            }
            if (sms == null) throw ApiError.fail("请先获取验证码");
            store.list("smsCodes").remove(sms);
        } else {
            user = req.user();
            if (!user.getString("password").equals(d.getString("oldPassword"))) throw ApiError.fail("原密码错误");
        }
        user.put("password", newPassword);
        return null;
    }

    // Multipart protocalZZ<i> (licence, required) and protocalSQ<i> (authorisation) with query phone, shopName.
    static Object addShop(Request req, Store store) {
        String phone = req.param("phone"), shopName = req.param("shopName");
        if (phone == null || !phone.matches("1\\d{10}")) throw ApiError.fail("手机号码错误");
        if (shopName == null || shopName.trim().isEmpty()) throw ApiError.fail("请输入店铺名称");
        JSONArray licences = new JSONArray(), authorisations = new JSONArray();
        for (Map.Entry<String, String> f : req.files.entrySet()) {
            if (f.getKey().startsWith("protocalZZ")) licences.add(f.getValue());
            else if (f.getKey().startsWith("protocalSQ")) authorisations.add(f.getValue());
        }
        if (licences.isEmpty()) throw ApiError.fail("请上传工商执照");
        if (store.find("applications", "phone", phone) != null) throw ApiError.fail("该手机号已提交入驻申请");
        JSONObject a = new JSONObject();
        a.put("id", store.nextId());
        a.put("phone", phone);
        a.put("shopName", shopName.trim());
        a.put("licences", licences);
        a.put("authorisations", authorisations);
        a.put("state", "WAITAUDIT");
        a.put("createTime", Store.now());
        store.list("applications").add(a);
        return null;
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }
}
