// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// the error handed to RequestCallBack.onFailure (a non-2xx answer or an I/O failure).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detail, Throwable cause) {
        super(detail, cause);
    }
}
