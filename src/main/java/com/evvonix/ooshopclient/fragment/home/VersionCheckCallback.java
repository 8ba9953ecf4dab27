/*
 * Handles the version check reply, and every outcome first closes the progress dialog opened by
 * the update item. A failure shows a network toast, and error codes end silently. Otherwise the
 * body is parsed as VcmVersionUpdate and versionNum is compared with the installed version code.
 * The result is either the update dialog or an up-to-date toast.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.version.VcmVersionUpdate;
import com.evvonix.ooshopclient.utils.AppVersionUtils;
import com.evvonix.ooshopclient.utils.DialogUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ResponseHandler;
import com.evvonix.ooshopclient.utils.ToastUtils;

class VersionCheckCallback extends RequestCallBack<String> {
	final My1Fragment outer;VersionCheckCallback(My1Fragment my1Fragment) {outer=my1Fragment;}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ProgressDialogUtils.closeProgressDialog(outer.activity);
		ToastUtils.show("网络请求失败", outer.activity);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		ProgressDialogUtils.closeProgressDialog(outer.activity);
		final String result = info.result;

		if (!TextUtils.isEmpty(result)) {
			String failMsg = ResponseHandler.parseResponse(info.result, outer.activity);
			// Codes 003 and 002 stop processing here, and this method shows no message of its own.
			if ((failMsg.equals("003"))||(failMsg.equals("002"))) {
				return;
			}
			VcmVersionUpdate version = JSON.parseObject(result, VcmVersionUpdate.class);
			
			if (version == null) {
				return;
			} else {
				if ((version.getCode().equals("001"))&&(version.isSuccess())) {	
					// 先判断是否有新版本
					if (version.getData() == null) {
					} else {
						// versionNum must be an integer string, since Integer.valueOf throws
						// otherwise and nothing here catches it. With versionNum "12" and
						// installed code 11 the dialog shows; with "11" the up-to-date toast
						// shows.
						Integer versionCode = Integer.valueOf(version.getData().getVersionNum());
						if (versionCode > AppVersionUtils.getVersionCode(outer.activity)) {
							DialogUtils.showDialog2Version(outer.activity, "版本更新", 0, version.getData().getVersionLog(),
									new UpdateConfirmListener(this,version), new NoOpClickListener(this));
						} else {
							ToastUtils.show("已是最新版本！", outer.activity);
						}
					}
				}
			}
		}
	}

}
