// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// only the nested HttpMethod enum is used (GET and POST).
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST
    }
}
