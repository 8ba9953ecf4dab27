/*
 * Callback for the portrait upload request. Both the success and failure methods are empty, so the
 * result never reaches the user or the fragment.
 */
package com.evvonix.ooshopclient.fragment.home;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PhotoUploadCallback extends RequestCallBack<String>{
	final My1Fragment outer;PhotoUploadCallback(My1Fragment my1Fragment) {outer=my1Fragment;}
	@Override
	public void onFailure(HttpException error, String msg) {
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
	}
}
