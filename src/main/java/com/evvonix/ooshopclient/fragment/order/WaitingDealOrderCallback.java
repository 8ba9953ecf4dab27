/*
 * Turns the reply from the order counts request into four coloured labels on
 * WaitingDealOrderFragment. Both outcomes hide the fragment's loading layout. On success, the body
 * is screened by checkResponseCode and then parsed into HomeDatas. Only when an offline order
 * block is present are the count layouts shown and the labels rebuilt. Each label reads
 * name(count), drawn grey with the count recoloured blue. Two labels show a single counter and two
 * show sums of several counters.
 */
package com.evvonix.ooshopclient.fragment.order;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.home.HomeDatas;
import com.evvonix.ooshopclient.utils.ToastUtils;

/**
 * 待处理订单网络数据回调
 * 
 * @ClassName: WaitingDealOrderCallback
 */
class WaitingDealOrderCallback extends RequestCallBack<String> {
	final WaitingDealOrderFragment fragment;

	WaitingDealOrderCallback(WaitingDealOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		ToastUtils.show("网络请求失败", fragment.getActivity());
		fragment.dialogLayout.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		fragment.dialogLayout.setVisibility(View.GONE);
		String json = responseInfo.result;
		if (!TextUtils.isEmpty(json)) {
			String responseCode = WaitingDealOrderFragment.checkResponseCode(
					responseInfo.result, fragment.activity, null, null);
			if (responseCode.equals("003") || responseCode.equals("002")) {// 错误编码处理
				return;
			}

			// The same body is parsed a second time, now as HomeDatas, because checkResponseCode
			// only reads the common envelope.
			HomeDatas datas = JSON.parseObject(json, HomeDatas.class);
			if (datas != null && datas.getData() != null
					&& datas.getData().getOfflineorder() != null) {
				// Without an offline order block, showLayouts is never called and the labels keep
				// whatever they showed before.
				fragment.showLayouts();// 请求数据之后显示布局
				// 待自提
				SpannableStringBuilder builder;
				String spanStr = "待自提"
						+ "("
						+ datas.getData()
								.getOfflineorder()
								.getTOPICKUP()
						+ ")";
				builder = new SpannableStringBuilder(spanStr);
				ForegroundColorSpan whiteSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				ForegroundColorSpan blueSpan = new ForegroundColorSpan(
						Color.parseColor("#04a3e5"));
				// The grey span covers the whole text and the blue span covers only the digits
				// between the brackets. For 待自提(3) the brackets sit at indexes 3 and 5, so blue
				// covers index 4 alone.
				builder.setSpan(whiteSpan, 0, spanStr.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(blueSpan, spanStr.indexOf("(") + 1,
						spanStr.indexOf(")"),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.pickText.setText(builder);

				// 待发货
				String spanStr1 = "待发货"
						+ "("
						+ datas.getData()
								.getOfflineorder()
								.getWAITDELIVER()
						+ ")";
				builder = new SpannableStringBuilder(spanStr1);
				whiteSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				blueSpan = new ForegroundColorSpan(Color.parseColor("#04a3e5"));
				builder.setSpan(whiteSpan, 0, spanStr1.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(blueSpan, spanStr1.indexOf("(") + 1,
						spanStr1.indexOf(")"),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.postageText.setText(builder);

				// 待处理
				String spanStr2 = "待处理"
						+ "("
						+ (datas.getData().getOfflineorder()
								.getWAITREPAYOK()
								+ datas.getData().getOfflineorder()
										.getWAITSHOPCONFIRM() + datas.getData()
								.getOfflineorder().getWAITCANCELPAYMENT()) + ")";
				builder = new SpannableStringBuilder(spanStr2);
				whiteSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				blueSpan = new ForegroundColorSpan(Color.parseColor("#04a3e5"));
				builder.setSpan(whiteSpan, 0, spanStr2.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(blueSpan, spanStr2.indexOf("(") + 1,
						spanStr2.indexOf(")"),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.refundWaitingText.setText(builder);

				// 处理中
				int executeCount = datas.getData().getOfflineorder()
						.getWAITBUYERDELIVER();
				String spanStr3 = "处理中"
						+ "("
						+ (datas.getData().getOfflineorder()
								.getWAITSHOPRECEP() + executeCount) + ")";
				builder = new SpannableStringBuilder(spanStr3);
				whiteSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				blueSpan = new ForegroundColorSpan(Color.parseColor("#04a3e5"));
				builder.setSpan(whiteSpan, 0, spanStr3.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(blueSpan, spanStr3.indexOf("(") + 1,
						spanStr3.indexOf(")"),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.refundProcessingText.setText(builder);
			}
		}
	}

}
