/*
 * Handles the express-tracking reply for DeliveryDetailActivity by writing straight into its
 * package-private views. Both paths first hide the loading layout. On success it parses the body
 * with fastjson into VcmorderExpress, picks a screen by its code and success flag, and passes the
 * data to showExpress.
 */
package com.evvonix.ooshopclient.activity.product;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.express.VcmorderExpress;

class DeliveryExpressCallback extends RequestCallBack<String>{

	final DeliveryDetailActivity activity;

	DeliveryExpressCallback(final DeliveryDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		
		// A network failure replaces every content view with a fixed tip.
		activity.dialogLayout.setVisibility(View.GONE);
		activity.orderLayout.setVisibility(View.GONE);
		activity.scrollView.setVisibility(View.GONE);
		activity.tipView.setVisibility(View.VISIBLE);
		activity.tipView.setText("网络请求失败");
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		
		activity.dialogLayout.setVisibility(View.GONE);
		
		// An empty body, a body that parses to null and a 001 reply without data all end on the
		// same no-logistics tip.
		if (!TextUtils.isEmpty(info.result)) {
			
			VcmorderExpress orderExpress =  JSON.parseObject(info.result, VcmorderExpress.class);
			if(orderExpress!=null){
				// Code 001 with success true shows the content. Code 002 with success false shows
				// the server's msg, and 003 with success false shows a fixed session message. Any
				// other pairing, such as 001 with success false, matches no branch and leaves the
				// views as they were, apart from the hidden loading layout.
				if(orderExpress.getCode().equals("001")
						&&orderExpress.isSuccess()){
					
					if(orderExpress.getData()!=null){
						activity.orderLayout.setVisibility(View.VISIBLE);
						activity.scrollView.setVisibility(View.VISIBLE);
						activity.tipView.setVisibility(View.GONE);
						activity.showExpress(orderExpress.getData());
					}else{
						activity.orderLayout.setVisibility(View.GONE);
						activity.scrollView.setVisibility(View.GONE);
						activity.tipView.setVisibility(View.VISIBLE);
						activity.tipView.setText("没有相关物流信息");
					}
				}else if(orderExpress.getCode().equals("002")
						&&!orderExpress.isSuccess()){
					
					activity.orderLayout.setVisibility(View.GONE);
					activity.scrollView.setVisibility(View.GONE);
					activity.tipView.setVisibility(View.VISIBLE);
					activity.tipView.setText(orderExpress.getMsg());
				}
					else if(orderExpress.getCode().equals("003")
							&& !orderExpress.isSuccess()){
					
					activity.orderLayout.setVisibility(View.GONE);
					activity.scrollView.setVisibility(View.GONE);
					activity.tipView.setVisibility(View.VISIBLE);
					activity.tipView.setText("session失效请重新登录");
				}
			}else{
				activity.orderLayout.setVisibility(View.GONE);
				activity.scrollView.setVisibility(View.GONE);
				activity.tipView.setVisibility(View.VISIBLE);
				activity.tipView.setText("没有相关物流信息");
			}
		}else{
			activity.orderLayout.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.GONE);
			activity.tipView.setVisibility(View.VISIBLE);
			activity.tipView.setText("没有相关物流信息");
		}
		
	}

}
