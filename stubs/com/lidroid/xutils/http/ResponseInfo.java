// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// the answer handed to RequestCallBack.onSuccess: the body in `result` and the response headers.
package com.lidroid.xutils.http;

import org.apache.http.Header;

public final class ResponseInfo<T> {

    public final T result;
    private final Header[] headers;

    public ResponseInfo(T result, Header[] headers) {
        this.result = result;
        this.headers = headers;
    }

    public Header[] getAllHeaders() {
        return headers;
    }
}
