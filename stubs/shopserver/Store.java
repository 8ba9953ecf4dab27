// Replacement server for the shop's backend, used by README's run command and the tests.
// In-memory data, seeded from stubs/shopserver/seed.json (or the file named by the system
// property ooshop.seed). Records are fastjson objects whose keys are the field names the app
// reads, so routes can hand them out as they are.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Store {
    /** Host part of image URLs handed out as full URLs (the app rewrites it with ooshop.server). */
    public static final String IMAGE_URL = "http://203.0.113.10/imageRoutePorxyService/download?attachId=";

    public static class Image {
        public final String contentType;
        public final byte[] bytes;

        Image(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final JSONObject root;
    private final Map<String, Image> images = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private long lastId = 10000;

    public Store(JSONObject seed) {
        root = seed;
        JSONObject defaults = seed.getJSONObject("orderDefaults");
        for (Object o : list("orders")) {
            if (defaults == null) break;
            for (String k : defaults.keySet()) {
                ((JSONObject) o).putIfAbsent(k, defaults.get(k));
            }
        }
        for (Object o : list("images")) {
            JSONObject img = (JSONObject) o;
            images.put(img.getString("id"), new Image("image/png", png(img.getString("color"))));
        }
    }

    /** Reads the seed from -Dooshop.seed, else stubs/shopserver/seed.json in the working directory. */
    public static Store load() {
        String file = System.getProperty("ooshop.seed", "stubs/shopserver/seed.json");
        try {
            return new Store(JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + Paths.get(file).toAbsolutePath(), e);
        }
    }

    // ---- data ----

    public JSONObject shop() { return root.getJSONObject("shop"); }
    public JSONObject version() { return root.getJSONObject("version"); }
    public JSONArray users() { return list("users"); }
    public JSONArray productTypes() { return list("productTypes"); }
    public JSONArray products() { return list("products"); }
    public JSONArray buyers() { return list("buyers"); }
    public JSONArray glasses() { return list("glasses"); }
    public JSONArray orders() { return list("orders"); }
    public JSONArray bills() { return list("bills"); }
    public JSONArray receivables() { return list("receivables"); }
    public JSONArray faceOrders() { return list("faceOrders"); }

    /** The named top-level list; created empty when the seed has none (e.g. "applications"). */
    public JSONArray list(String name) {
        JSONArray a = root.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            root.put(name, a);
        }
        return a;
    }

    /** First record of the list whose key equals value (as text), or null. */
    public JSONObject find(String list, String key, String value) {
        if (value == null) return null;
        for (Object o : list(list)) {
            JSONObject r = (JSONObject) o;
            if (value.equals(r.getString(key))) return r;
        }
        return null;
    }

    /** Like find, but a missing record is a "002" answer with msg. */
    public JSONObject require(String list, String key, String value, String msg) {
        JSONObject r = find(list, key, value);
        if (r == null) throw ApiError.fail(msg);
        return r;
    }

    /** A new unique id (numeric text). */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Current time as the app shows it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of items as {"total":n,"items":[...]}; pageNow from 1, pageSize default 10. */
    public static JSONObject page(List<?> all, String pageNow, String pageSize) {
        int now = number(pageNow, 1), size = number(pageSize, 10);
        if (now < 1 || size < 1) throw ApiError.fail("分页参数错误");
        int from = Math.min((now - 1) * size, all.size());
        JSONObject p = new JSONObject();
        p.put("total", all.size());
        p.put("items", new JSONArray(new java.util.ArrayList<Object>(all.subList(from, Math.min(from + size, all.size())))));
        return p;
    }

    private static int number(String s, int dflt) {
        if (s == null || s.isEmpty()) return dflt;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("分页参数错误");
        }
    }

    // ---- sessions ----

    /** A new token for the user (a record of users()). */
    public synchronized String newToken(JSONObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.getString("id"));
        return t;
    }

    public synchronized JSONObject userForToken(String token) {
        return token == null ? null : find("users", "id", tokens.get(token));
    }

    // ---- images ----

    /** Keeps bytes as a new image and returns its attach id. */
    public synchronized String putImage(byte[] bytes, String contentType) {
        String id = nextId();
        images.put(id, new Image(contentType, bytes));
        return id;
    }

    public synchronized Image image(String attachId) {
        return attachId == null ? null : images.get(attachId);
    }

    // ---- tests only ----

    /** Marks the pending receivable (scanpay record) with this id as paid, as the payer's bank would. */
    public synchronized void markPaid(String receivableId) {
        JSONObject r = find("receivables", "id", receivableId);
        if (r == null) throw new IllegalArgumentException("no receivable " + receivableId);
        r.put("state", "HAVETOPAY");
        r.put("update_date", now());
    }

    // A 16x16 solid-colour PNG; color is "#rrggbb".
    static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 16; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < 16; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
