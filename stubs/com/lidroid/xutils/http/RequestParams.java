// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// query-string parameters, body parameters (strings and files) or one body entity.
// The body goes out as multipart/form-data when a file part is present, else as the entity,
// else as a url-encoded form.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestParams {

    private final List<String[]> queryParams = new ArrayList<>();
    private final List<Object[]> bodyParams = new ArrayList<>(); // {name, String or File}
    private HttpEntity bodyEntity;

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.add(new Object[]{name, file});
    }

    public void setBodyEntity(HttpEntity entity) {
        bodyEntity = entity;
    }

    /** Used by HttpUtils: the url with the query-string parameters appended. */
    public String appendQuery(String url) {
        if (queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') < 0 ? '?' : '&');
        sb.append(encodePairs(queryParams));
        return sb.toString();
    }

    /** Used by HttpUtils: sets the content type and writes the body to the connection. */
    public void writeBody(HttpURLConnection conn) throws IOException {
        boolean hasFile = false;
        for (Object[] p : bodyParams) {
            hasFile |= p[1] instanceof File;
        }
        conn.setDoOutput(true);
        if (hasFile) {
            writeMultipart(conn);
        } else if (bodyEntity != null) {
            Header type = bodyEntity.getContentType();
            if (type != null) {
                conn.setRequestProperty("Content-Type", type.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                bodyEntity.writeTo(out);
            }
        } else {
            List<String[]> pairs = new ArrayList<>();
            for (Object[] p : bodyParams) {
                pairs.add(new String[]{(String) p[0], (String) p[1]});
            }
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(encodePairs(pairs).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void writeMultipart(HttpURLConnection conn) throws IOException {
        String boundary = "----xu" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            for (Object[] p : bodyParams) {
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(p[0]).append('"');
                if (p[1] instanceof File) {
                    File file = (File) p[1];
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                            .append("Content-Type: ").append(type != null ? type : "application/octet-stream");
                }
                head.append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                if (p[1] instanceof File) {
                    try (InputStream in = new FileInputStream((File) p[1])) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                } else if (p[1] != null) {
                    out.write(((String) p[1]).getBytes(StandardCharsets.UTF_8));
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String encodePairs(List<String[]> pairs) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : pairs) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                        .append(p[1] == null ? "" : URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
