/*
 * Handles the wait-order reply for OrderProductActivity, writing into its package-private views.
 * Every outcome first hides the loading layout. A non-empty body goes through
 * ResponseHandler.parseResponseWithScroll and then ResponseParser.parseVcmOrderWait, and a 001
 * success that has an order-wait part reaches showOrder.
 */
package com.evvonix.ooshopclient.activity.product;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.take.VcmOrderWait;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import app.parse.ResponseParser;

class OrderWaitCallback extends RequestCallBack<String> {

	final OrderProductActivity activity;

	OrderWaitCallback(final OrderProductActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.detailDialog.setVisibility(View.GONE);
		activity.detailScroll.setVisibility(View.GONE);
		activity.tipView.setVisibility(View.VISIBLE);
		activity.tipView.setText("网络请求失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.detailDialog.setVisibility(View.GONE);
		
		// An empty body shows a fixed empty-data tip, and nothing is parsed.
		if(!TextUtils.isEmpty(info.result)){
			
			//返回码为003或002时不再继续解析
			String code = ResponseHandler.parseResponseWithScroll(info.result, activity, activity.tipView, activity.detailScroll);
			// Returns before parsing when the returned code is 003 or 002, leaving the screen as
			// that call left it.
			if(code.equals("003")||code.equals("002")){
				return;
			}
			
			VcmOrderWait orderWait = ResponseParser.parseVcmOrderWait(info.result);
			if (orderWait != null) {
				// Code 001 with success true shows the content and calls showOrder; missing data
				// or a missing order-wait part each swap in a tip instead. Code 002 or 003 with
				// success false shows the server msg or a fixed session message, and any other
				// pairing changes nothing further.
				if (orderWait.getCode().equals("001")
						&& orderWait.isSuccess()) {
					if (orderWait.getData() != null) {
						
						activity.detailScroll.setVisibility(View.VISIBLE);
						activity.tipView.setVisibility(View.GONE);
						
						if(orderWait.getData().getOrderWait()!=null){
							activity.showOrder(orderWait.getData().getOrderWait());
						}else{
							activity.detailScroll.setVisibility(View.GONE);
							activity.tipView.setVisibility(View.VISIBLE);
							activity.tipView.setText("该订单数据有误");
						}
					} else {
						activity.detailScroll.setVisibility(View.GONE);
						activity.tipView.setVisibility(View.VISIBLE);
						activity.tipView.setText("数据异常!");
					}
				} else if (orderWait.getCode().equals("002")
						&& !orderWait.isSuccess()) {
					activity.detailScroll.setVisibility(View.GONE);
					activity.tipView.setVisibility(View.VISIBLE);
					activity.tipView.setText(orderWait.getMsg());
				} else if (orderWait.getCode().equals("003")
						&& !orderWait.isSuccess()) {
					activity.detailScroll.setVisibility(View.GONE);
					activity.tipView.setVisibility(View.VISIBLE);
					activity.tipView.setText("session失效请重新登录");
				}
			} else {
				activity.detailScroll.setVisibility(View.GONE);
				activity.tipView.setVisibility(View.VISIBLE);
				activity.tipView.setText("数据异常!");
			}
		} else{
			activity.detailScroll.setVisibility(View.GONE);
			activity.tipView.setVisibility(View.VISIBLE);
			activity.tipView.setText("数据为空!");
		}
		
	}

}
