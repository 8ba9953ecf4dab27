/*
 * Callback for the order-detail request. It hides the loading layout, then either fills
 * TakeOrderDetailActivity with the order and glass data, or hides the scroll view and shows a
 * reason in the tip text. ResponseHandler first gets the body with the tip text and scroll view.
 * Only when it does not return 002 or 003 is the body parsed into VcmOrderWait and its code
 * checked.
 */
package com.evvonix.ooshopclient.activity.home;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.take.VcmOrderWait;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import app.parse.ResponseParser;

/**请求订单详情的回调 */
    class TakeOrderDetailCallback extends RequestCallBack<String> {
        final TakeOrderDetailActivity activity;

        TakeOrderDetailCallback(TakeOrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // A network failure replaces the content with a failure message in the tip text.
            activity.dialogLayout.setVisibility(View.GONE);

            activity.scrollView.setVisibility(View.GONE);

            activity.tipText.setVisibility(View.VISIBLE);

            activity.tipText.setText("网络请求失败!");
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {

            activity.dialogLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(responseInfo.result)) {
                // When this returns 003 or 002, the callback stops without touching the views
                // further.
                String code = ResponseHandler.parseResponseWithScroll(responseInfo.result,
                        activity, activity.tipText, activity.scrollView);
                if(code.equals("003")||code.equals("002")){
                    return;
                }

                VcmOrderWait bean = ResponseParser.parseVcmOrderWait(responseInfo.result);
                if (bean != null) {

                    // Only code 001 with success shows content, and getOrderWait must be non-null
                    // for binding; otherwise a data-error message replaces the content.
                    if (bean.getCode().equals("001") && bean.isSuccess()) {

                        if(bean.getData()!=null) {

                            // The scroll view is shown before the getOrderWait null check, and
                            // that check hides it again if it fails.
                            activity.scrollView.setVisibility(View.VISIBLE);

                            activity.tipText.setVisibility(View.GONE);
                            if(bean.getData().getOrderWait()!=null) {


                                activity.bindOrderWait(bean.getData().getOrderWait());
                                activity.showGlassData(bean.getData().getGlass());

                            }else{

                                activity.scrollView.setVisibility(View.GONE);

                                activity.tipText.setVisibility(View.VISIBLE);

                                activity.tipText.setText("该订单数据有误");
                            }
                        }else{
                            activity.scrollView.setVisibility(View.GONE);

                            activity.tipText.setVisibility(View.VISIBLE);

                            activity.tipText.setText("订单数据为空!");
                        }
                    } else if (bean.getCode().equals("002") && !bean.isSuccess()) {

                        // These 002 and 003 branches mirror the codes ResponseHandler already
                        // screened. Any other code or success pairing leaves the views unchanged.
                        activity.scrollView.setVisibility(View.GONE);

                        activity.tipText.setVisibility(View.VISIBLE);

                        activity.tipText.setText(bean.getMsg());
                    } else if (bean.getCode().equals("003") && !bean.isSuccess()) {

                        activity.scrollView.setVisibility(View.GONE);

                        activity.tipText.setVisibility(View.VISIBLE);

                        activity.tipText.setText("session失效请重新登录");
                    }
                } else {
                    // A null parse result and an empty body, in the branch below, both show the
                    // empty-order message.
                    activity.scrollView.setVisibility(View.GONE);

                    activity.tipText.setVisibility(View.VISIBLE);

                    activity.tipText.setText("订单数据为空!");
                }
            } else {
                activity.scrollView.setVisibility(View.GONE);

                activity.tipText.setVisibility(View.VISIBLE);

                activity.tipText.setText("订单数据为空!");
            }

        }


    }
