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

    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        VcmVersionUpdate Bean = JSON.parseObject(paramResponseInfo.result,
                VcmVersionUpdate.class);
        if ((Bean != null)
                && (Bean.getCode().equals("001"))
                && (Bean.isSuccess())
                && (Bean.getData() != null)
                && (Integer.valueOf(Bean.getData().getVersionNum())
                .intValue() > AppVersionUtils.getVersionCode(this.activity))) {
            if (Bean.getData().getModel().equals("1")) {
                DialogUtils.showDialog2Version(this.activity, "版本更新", 0,
                        Bean.getData().getVersionLog(),
                        new DownloadUpdateListener(this, Bean),
                        new CancelUpdateListener(this));
            } else {
                DialogUtils.showDialog2Version(this.activity, "版本更新", 0,
                        Bean.getData().getVersionLog(),
                        new DownloadAndExitListener(this, Bean));
            }
        }
    }

    public void onFailure(HttpException paramHttpException, String paramString) {
    }
}
