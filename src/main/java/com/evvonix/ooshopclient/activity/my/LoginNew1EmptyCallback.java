/*
 * A request callback that ignores the result: both success and failure return at once, so nothing
 * on screen reacts to the request it is attached to.
 */
package com.evvonix.ooshopclient.activity.my;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LoginNew1EmptyCallback extends RequestCallBack<String> {
    final LoginNew1Activity activity;

    LoginNew1EmptyCallback(LoginNew1Activity activity) {
        this.activity = activity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException error, String msg) {
    }
}
