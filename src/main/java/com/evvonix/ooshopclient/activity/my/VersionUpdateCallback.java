/*
 * Handles the version check started from MySafetyActivity. The progress dialog is closed in both
 * outcomes. The answer must be non-empty, have code "001", success true and data; its version
 * number is then compared with the installed version code. A newer version opens a dialog with the
 * version log whose confirm button starts NotificationDownloadService with the download link;
 * otherwise a toast says the app is current.
 */
package com.evvonix.ooshopclient.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.version.VcmVersionUpdate;
import com.evvonix.ooshopclient.service.download.NotificationDownloadService;
import com.evvonix.ooshopclient.utils.AppVersionUtils;
import com.evvonix.ooshopclient.utils.DialogUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

/** Version check of the settings page: offers a newer version for download. */
class VersionUpdateCallback extends RequestCallBack<String> {

    final MySafetyActivity activity;

    VersionUpdateCallback(MySafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogUtils.closeProgressDialog(activity);
        ToastUtils.show("网络请求失败", activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ProgressDialogUtils.closeProgressDialog(activity);
        if (TextUtils.isEmpty(info.result) || !ResponseHandler.parseResponse(info.result, activity).equals("001")) {
            return;
        }
        final VcmVersionUpdate version = JSON.parseObject(info.result, VcmVersionUpdate.class);
        if (!version.isSuccess() || version.getData() == null) {
            return;
        }
        // versionNum is read as a decimal integer and must be strictly greater. "12" against an
        // installed 11 offers the update, while "11" against 11 shows the up-to-date toast. A
        // non-numeric string makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(version.getData().getVersionNum()) > AppVersionUtils.getVersionCode(activity)) {
            // null is passed as the second button's listener, so that button starts nothing.
            DialogUtils.showDialog2Version(activity, "版本更新", 0, version.getData().getVersionLog(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The service gets only the link, under the extra key "url"; version
                            // is final so the click handler can still read it when the user
                            // confirms.
                            Intent intent = new Intent(activity, NotificationDownloadService.class);
                            intent.putExtra("url", version.getData().getLinkUrl());
                            activity.startService(intent);
                        }
                    }, null);
        } else {
            ToastUtils.show("已是最新版本！", activity);
        }
    }
}
