// Stand-in for xUtils 2 (com.lidroid.xutils), written from the project's call sites:
// callers override onSuccess and onFailure; HttpUtils calls them on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);

    /** Progress of HttpUtils.download, on the main thread. */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
