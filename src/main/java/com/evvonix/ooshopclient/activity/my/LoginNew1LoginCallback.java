/*
 * Finishes a login once the server answers. The reply is parsed by ResponseParser.parseLoginDatas
 * and checked for its code. On "001" with data present it opens MainEnter1Activity, closes the
 * login screen and copies the user's fields and token into the static UserSession. It then stores
 * the phone and password that LoginNew1SubmitListener left on the activity in the "save"
 * preferences and calls uploadAppUserToken.
 */
package com.evvonix.ooshopclient.activity.my;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.activity.home.MainEnter1Activity;
import com.evvonix.ooshopclient.bean.login.LoginDataUser;
import com.evvonix.ooshopclient.bean.login.LoginDatas;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;
import com.evvonix.ooshopclient.utils.ToastUtils;
import app.parse.ResponseParser;
import com.evvonix.ooshopclient.session.UserSession;

class LoginNew1LoginCallback extends RequestCallBack<String> {
    final LoginNew1Activity activity;

    LoginNew1LoginCallback(LoginNew1Activity activity) {
        this.activity = activity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showToast("网络请求失败！", this.activity);
        ProgressDialogUtils.closeProgressDialog(this.activity);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogUtils.closeProgressDialog(this.activity);
        // The progress dialog is closed before parsing, so every branch below runs with the
        // spinner already gone.
        LoginDatas loginDatas = ResponseParser.parseLoginDatas(responseInfo.result);
        if (loginDatas != null) {
            // Code "002" only shows the server message; it is not an else branch, so the "001"
            // check below still runs but cannot match.
            if ("002".equals(loginDatas.getCode())) {
                ToastUtils.showToast(loginDatas.getMsg(), this.activity);
            }
            if ("001".equals(loginDatas.getCode())) {
                if (loginDatas.getData() != null) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity, MainEnter1Activity.class);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    // getUser() is read without a null check, so this path requires the data
                    // object to carry a user.
                    LoginDataUser user = loginDatas.getData().getUser();
                    UserSession.userName = user.getUserName();
                    UserSession.operatorName = user.getAccountName();
                    UserSession.password = user.getPassword();
                    UserSession.shopId = user.getShopId();
                    UserSession.token = loginDatas.getData().getToken();
                    UserSession.userId = loginDatas.getData().getUserId();
                    UserSession.phone = user.getMobile();
                    UserSession.offlineShopId = user.getOfflineshopid();
                    UserSession.shopDetail = user.getOfflineshopname();
                    UserSession.shopAddress = user.getOfflineaddress();
                    UserSession.offlineShopLogo = user.getOfflineshoplogo();
                    UserSession.shopName = user.getShopname();
                    // The session is marked as logged in here, alongside the other UserSession
                    // fields copied from this reply.
                    UserSession.loggedOut = false;
                    UserSession.headImageId = user.getImgurl();
                    // Keys "u" and "s" in the "save" file hold the phone and password exactly as
                    // typed, taken from the activity fields set on submit rather than from the
                    // server reply.
                    SharedPrefsUtil.putString(this.activity, "save", "u", this.activity.savedPhone);
                    SharedPrefsUtil.putString(this.activity, "save", "s", this.activity.savedPassword);
                    // The token upload comes last, after UserSession.token and userId have been
                    // filled from this reply.
                    this.activity.uploadAppUserToken();
                    return;
                }
                ToastUtils.showToast("服务器异常！", this.activity);
                return;
            }
            // Codes other than 001 and 002 end here with no message shown.
            return;
        }
        // A null parse result covers a reply that ResponseParser could not turn into LoginDatas.
        ToastUtils.showToast("服务器异常！", this.activity);
    }
}
