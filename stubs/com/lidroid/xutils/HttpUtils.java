// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// send() does real HTTP through HttpURLConnection on a worker thread and calls the callback on the
// main looper. The system property ooshop.server (e.g. http://127.0.0.1:8090), when set, replaces
// scheme, host and port of every request and image url; path and query stay.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "xutils-worker");
        t.setDaemon(true);
        return t;
    });

    private int connectTimeout;
    private int readTimeout;
    private int retryCount;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int connTimeout) {
        connectTimeout = connTimeout;
        readTimeout = connTimeout;
    }

    public void configTimeout(int timeout) {
        connectTimeout = timeout;
        readTimeout = timeout;
    }

    public void configRequestRetryCount(int count) {
        retryCount = count;
    }

    // This stand-in keeps no response cache: every send goes to the server.
    public void configCurrentHttpCacheExpiry(int expiry) {
    }

    public void configDefaultHttpCacheExpiry(int expiry) {
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        final int connect = connectTimeout, read = readTimeout, tries = retryCount + 1;
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            String target = route(params != null ? params.appendQuery(url) : url);
            IOException last = null;
            for (int i = 0; i < tries; i++) {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(target).openConnection();
                    conn.setConnectTimeout(connect);
                    conn.setReadTimeout(read);
                    conn.setRequestMethod(method.name());
                    if (method != HttpRequest.HttpMethod.GET && params != null) {
                        params.writeBody(conn);
                    }
                    int code = conn.getResponseCode();
                    String body = readAll(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
                    if (code / 100 == 2) {
                        ResponseInfo<String> info = new ResponseInfo<>(body, headersOf(conn));
                        main.post(() -> callBack.onSuccess(info));
                    } else {
                        String msg = "HTTP " + code + " " + conn.getResponseMessage();
                        main.post(() -> callBack.onFailure(new HttpException(msg, null), msg));
                    }
                    return;
                } catch (IOException e) {
                    last = e;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
            final IOException error = last;
            main.post(() -> callBack.onFailure(new HttpException(error.toString(), error), error.toString()));
        });
    }

    /** Saves url's body in the file target; progress goes to onLoading, the file to onSuccess. */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            File file = new File(target);
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(route(url)).openConnection();
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                if (conn.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                long total = conn.getContentLengthLong(), done = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        final long current = done += n;
                        main.post(() -> callBack.onLoading(total, current, false));
                    }
                }
                ResponseInfo<File> info = new ResponseInfo<>(file, headersOf(conn));
                main.post(() -> callBack.onSuccess(info));
            } catch (IOException e) {
                file.delete();
                main.post(() -> callBack.onFailure(new HttpException(e.toString(), e), e.toString()));
            }
        });
    }

    /** Puts the ooshop.server scheme, host and port in place of the url's own; other urls stay. */
    static String route(String url) {
        String server = System.getProperty("ooshop.server");
        if (server == null || server.isEmpty() || url == null
                || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(end);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream is = in) {
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        return out.toByteArray();
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static Header[] headersOf(HttpURLConnection conn) {
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() == null) {
                continue; // status line
            }
            for (String value : e.getValue()) {
                headers.add(new BasicHeader(canonical(e.getKey()), value));
            }
        }
        return headers.toArray(new Header[0]);
    }

    // Header names are case-insensitive; hand them on as "Set-Cookie", whatever case the server used.
    private static String canonical(String name) {
        char[] c = name.toLowerCase(java.util.Locale.ROOT).toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (i == 0 || c[i - 1] == '-') {
                c[i] = Character.toUpperCase(c[i]);
            }
        }
        return new String(c);
    }
}
