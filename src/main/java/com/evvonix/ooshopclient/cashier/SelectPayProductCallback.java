/*
 * Handles the reply to a product-list request for the product picker and updates the activity's
 * list, tip and refresh views. The body first goes through ResponseHandler.parseResponseWithList,
 * whose returned code can stop processing with a session or data-error tip. Otherwise the body is
 * parsed as ProductDatas, and new items are appended to the activity's products and handed to its
 * adapter. Paging state lives in the activity, and the pull listener resets it.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.TextUtils;
import android.view.View;

import app.parse.ResponseParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.product.ProductDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;

class SelectPayProductCallback extends RequestCallBack<String> {
    final SelectPayProductActivity activity;

    SelectPayProductCallback(SelectPayProductActivity selectPayProductActivity) {
        this.activity = selectPayProductActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialogLayout.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.VISIBLE);
        activity.tipView.setText("网络访问失败!");
        // The refresh animation is ended on failure as well, so the user can pull again to retry.
        activity.pullRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.pullRefreshScrollView.onRefreshComplete();
        activity.dialogLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(responseInfo.result)) {
            // The pre-check's code decides the path. "003" and "002" stop here with fixed tips,
            // and any other value falls through to full parsing.
            String parseCode = ResponseHandler.parseResponseWithList(responseInfo.result, activity, activity.tipView, activity.listView);
            if (parseCode.equals("003")) {
                activity.listView.setVisibility(View.GONE);
                activity.tipView.setVisibility(View.VISIBLE);
                activity.tipView.setText("session失效请重新登录！");
            } else if (parseCode.equals("002")) {
                activity.listView.setVisibility(View.GONE);
                activity.tipView.setVisibility(View.VISIBLE);
                activity.tipView.setText("数据异常！");
            } else {
                ProductDatas productDatas = ResponseParser.parseProductDatas(responseInfo.result);
                if (productDatas != null) {
                    // A reply whose code is null is reported as a data error, not as an empty
                    // list.
                    if (productDatas.getCode() != null) {
                        if (productDatas.getCode().equals("001") && productDatas.isSuccess()) {
                            if (productDatas.getData() != null) {
                                // An empty page after earlier pages keeps the current rows and
                                // only notifies the adapter. If nothing has been loaded yet, the
                                // empty-product tip is shown.
                                if (productDatas.getData().getItems() == null || productDatas.getData().getItems().size() <= 0) {
                                    if (activity.products == null || activity.products.size() <= 0) {
                                        activity.listView.setVisibility(View.GONE);
                                        activity.tipView.setVisibility(View.VISIBLE);
                                        activity.tipView.setText("商品为空！");
                                    } else {
                                        activity.listView.setVisibility(View.VISIBLE);
                                        if (activity.adapter != null) {
                                            activity.adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    activity.listView.setVisibility(View.VISIBLE);
                                    // New items are appended, then the whole accumulated list is
                                    // passed to the adapter, so page 2 adds to page 1's rows. Both
                                    // products and adapter must already exist at this point.
                                    activity.products.addAll(productDatas.getData().getItems());
                                    activity.adapter.setProducts(activity.products);
                                }
                            } else {
                                activity.listView.setVisibility(View.GONE);
                                activity.tipView.setVisibility(View.VISIBLE);
                                activity.tipView.setText("商品为空！");
                            }
                        } else if (productDatas.getCode().equals("002") && !productDatas.isSuccess()) {
                            activity.listView.setVisibility(View.GONE);
                            activity.tipView.setVisibility(View.VISIBLE);
                            activity.tipView.setText(productDatas.getMsg());
                        } else if (productDatas.getCode().equals("003") && !productDatas.isSuccess()) {
                            activity.listView.setVisibility(View.GONE);
                            activity.tipView.setVisibility(View.VISIBLE);
                            activity.tipView.setText("session失效请重新登录！");
                        }
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.tipView.setVisibility(View.VISIBLE);
                        activity.tipView.setText("数据异常！");
                    }
                } else {
                    // A body that cannot be parsed is treated as an empty product list.
                    activity.listView.setVisibility(View.GONE);
                    activity.tipView.setVisibility(View.VISIBLE);
                    activity.tipView.setText("商品为空！");
                }
            }
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.tipView.setVisibility(View.VISIBLE);
            activity.tipView.setText("商品为空！");
        }
    }
}
