// Replacement server for the shop's backend, used by README's run command and the tests.
// Answers every path on one port: routes are matched by the path after /restful/<proxy>/
// (other paths: after the first "/"), and their result is wrapped in the app's envelope
// {code, msg, sign, t, userId, success, data}.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        // One line per area class; each adds its routes with ShopServer.route(...).
        CoreRoutes.register();
        ProductRoutes.register();
        OrderRoutes.register();
        ShipRoutes.register();
        StartRoutes.register();
        MyRoutes.register();
        CrmRoutes.register();
        OlderRoutes.register();
        CashierRoutes.register();
    }

    /** Registers a route for a path such as "user/login" (the part after /restful/<proxy>/). */
    public static void route(String pathSuffix, Route r) {
        if (ROUTES.put(pathSuffix, r) != null) throw new IllegalStateException("route twice: " + pathSuffix);
    }

    /** Raw bytes to send instead of an envelope (image download). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final Store store;

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh store from the seed. */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ShopServer s = new ShopServer(http, Store.load());
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("shop server on http://127.0.0.1:" + s.port());
    }

    static String suffix(String uri) {
        String p = uri.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*", "").replaceAll("/+", "/");
        if (p.startsWith("/restful/")) {
            int slash = p.indexOf('/', "/restful/".length());
            p = slash < 0 ? "" : p.substring(slash);
        }
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = suffix(ex.getRequestURI().toString());
            Route route = ROUTES.get(path);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (route == null) {
                send(ex, 404, envelope("002", "unknown path: " + path, null, null));
                return;
            }
            synchronized (store) {
                Request req = null;
                try {
                    req = new Request(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                            body, store);
                    Object data = route.handle(req, store);
                    if (data instanceof Raw) {
                        Raw raw = (Raw) data;
                        ex.getResponseHeaders().set("Content-Type", raw.contentType);
                        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
                        ex.getResponseBody().write(raw.bytes);
                        return;
                    }
                    send(ex, 200, envelope("001", "ok", userOf(req), data == null ? "" : data));
                } catch (ApiError e) {
                    send(ex, 200, envelope(e.code, e.getMessage(), userOf(req), null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("002", "server error: " + e, null, null));
        } finally {
            ex.close();
        }
    }

    private String userOf(Request req) {
        JSONObject u = req == null ? null : store.userForToken(req.token());
        return u == null ? "" : u.getString("id");
    }

    private static String envelope(String code, String msg, String userId, Object data) {
        JSONObject env = new JSONObject();
        env.put("code", code);
        env.put("msg", msg);
        env.put("sign", "");
        env.put("t", String.valueOf(System.currentTimeMillis()));
        env.put("userId", userId == null ? "" : userId);
        env.put("success", "001".equals(code));
        env.put("data", data);
        return JSON.toJSONString(env, SerializerFeature.WriteMapNullValue);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
