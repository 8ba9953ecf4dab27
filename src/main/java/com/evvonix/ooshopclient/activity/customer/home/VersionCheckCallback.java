/*
 * Checks a version-update reply and, when the server offers a newer build, shows an update dialog.
 * The dialog's buttons are the listener classes in this package, and they reach the activity
 * through this object's activity field.
 */
package com.evvonix.ooshopclient.activity.customer.home;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.version.VcmVersionUpdate;
import com.evvonix.ooshopclient.utils.AppVersionUtils;
import com.evvonix.ooshopclient.utils.DialogUtils;

class VersionCheckCallback extends RequestCallBack<String> {
    final MainEnterActivity activity;

    VersionCheckCallback(MainEnterActivity mainEnterActivity) {
        this.activity = mainEnterActivity;
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        VcmVersionUpdate update = JSON.parseObject(responseInfo.result,
                VcmVersionUpdate.class);
        // The && chain short-circuits, so getData() is read only after the null checks. For
        // example, a versionNum of "12" against an installed version code of 11 gives 12 > 11 and
        // shows the dialog, while "11" shows nothing.
        if ((update != null)
                && (update.getCode().equals("001"))
                && (update.isSuccess())
                && (update.getData() != null)
                && (Integer.valueOf(update.getData().getVersionNum())
                .intValue() > AppVersionUtils.getVersionCode(this.activity))) {
            // Model "1" gives a download button plus a cancel that does nothing. Any other model
            // offers only download-and-exit, which closes the activity.
            if (update.getData().getModel().equals("1")) {
                DialogUtils.showDialog2Version(this.activity, "版本更新", 0,
                        update.getData().getVersionLog(),
                        new DownloadUpdateListener(this, update),
                        new CancelUpdateListener(this));
            } else {
                DialogUtils.showDialog2Version(this.activity, "版本更新", 0,
                        update.getData().getVersionLog(),
                        new DownloadAndExitListener(this, update));
            }
        }
    }

    /**
     * A failed check is ignored: no dialog and no message appear.
     */
    public void onFailure(HttpException error, String msg) {
    }
}
