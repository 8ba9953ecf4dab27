// Replacement server for the shop's backend, used by README's run command and the tests.
// A parsed request: query string, JSON body ({"data":{...},"token":...}), url-encoded or
// multipart fields, and uploaded files (already kept in the store's images).
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    public final Map<String, String> query;
    /** Url-encoded body fields and multipart text parts. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart file parts: part name to the new attach id, in body order. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** The JSON body, or null when the body is not JSON. */
    public final JSONObject body;
    final Store store;

    Request(String rawQuery, String contentType, byte[] bytes, Store store) {
        this.store = store;
        this.query = parseForm(rawQuery);
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        JSONObject json = null;
        if (type.startsWith("multipart/")) {
            parseMultipart(contentType, bytes);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseForm(text));
        } else if (!text.isEmpty()) {
            try {
                json = JSON.parseObject(text);
            } catch (RuntimeException e) {
                throw ApiError.fail("请求格式错误");
            }
        }
        this.body = json;
    }

    /** body.data, or an empty object. */
    public JSONObject data() {
        JSONObject d = body == null ? null : body.getJSONObject("data");
        return d == null ? new JSONObject() : d;
    }

    /** A value from data, else the form/multipart fields, else the query string; null if absent. */
    public String param(String name) {
        String v = data().getString(name);
        if (v == null) v = fields.get(name);
        if (v == null) v = query.get(name);
        return v;
    }

    /** Top-level token, or data.token (user/updatePassword), or a query "token". */
    public String token() {
        String t = body == null ? null : body.getString("token");
        if (t == null) t = data().getString("token");
        if (t == null) t = query.get("token");
        return t;
    }

    /** The logged-in user for the token; throws "003" when the token is missing or unknown. */
    public JSONObject user() {
        JSONObject u = store.userForToken(token());
        if (u == null) throw ApiError.expired();
        return u;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s; // an unescaped "%" is taken as it is
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*([^\\r\\n;]+)");

    private void parseMultipart(String contentType, byte[] b) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw ApiError.fail("请求格式错误");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break; // closing delimiter
            if (start < b.length && b[start] == '\r') start++;
            if (start < b.length && b[start] == '\n') start++;
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int end = next;
            if (end - 1 >= start && b[end - 1] == '\n') end--;
            if (end - 1 >= start && b[end - 1] == '\r') end--;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd <= end) {
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                int from = Math.min(headEnd + 4, end);
                byte[] content = java.util.Arrays.copyOfRange(b, from, end);
                Matcher nm = NAME.matcher(head);
                String name = nm.find() ? nm.group(1) : "";
                if (FILENAME.matcher(head).find()) {
                    Matcher tm = PART_TYPE.matcher(head);
                    files.put(name, store.putImage(content, tm.find() ? tm.group(1).trim() : "application/octet-stream"));
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (b[i + j] != p[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
