/*
 * Handles the reply to the storage product query for a StorageProductFragment, driving its list,
 * tip text, loading layout and page counter through the fragment's package-visible fields. A
 * failed request or a reply whose code marks an error hides the list and shows a message in the
 * tip view. A successful page is appended to the fragment's products list, which the adapter then
 * gets in full. An empty page or a failure moves pageNo back by one. The refresh animation is
 * ended at the end of onSuccess, with an extra call before the one early return.
 */
package com.evvonix.ooshopclient.product;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.product.ProductDatas;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import app.parse.ResponseParser;

class StorageProductCallback extends RequestCallBack<String> {

    /**
     * Owner of every view and counter this callback touches; the callback holds no state itself.
     */
    final StorageProductFragment fragment;

    StorageProductCallback(StorageProductFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        fragment.waitingLayout.setVisibility(View.GONE);
        fragment.productListView.setVisibility(View.GONE);
        fragment.tipView.setVisibility(View.VISIBLE);
        fragment.tipView.setText("网络访问失败!");
        // A failure on page 2 leaves pageNo at 1, so the counter names the last page that loaded.
        fragment.pageNo--;
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        fragment.waitingLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(arg0.result)) {
            // Quick check of the raw body before the full parse; its result code picks between the
            // two special cases below and the normal path.
            String resultCode = ResponseHandler
                    .parseResponseWithList(arg0.result, fragment.getActivity(), fragment.tipView, fragment.productListView);
            if (resultCode.equals("003")) {
                fragment.productListView.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.tipView.setText("用户失效请重新登录");
            } else if (resultCode.equals("002")) {
                fragment.productListView.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.tipView.setText("数据异常！");
                // This branch returns early, so it must end the refresh here; the call at the
                // bottom of the method is not reached from it.
                fragment.refreshView.onRefreshComplete();
                return;
            }
            ProductDatas productDatas = ResponseParser.parseProductDatas(arg0.result);
            if (productDatas != null) {
                if (productDatas.getCode() != null) {
                    if (productDatas.getCode().equals("001") && productDatas.isSuccess()) {
                        if (productDatas.getData() != null) {
                            if (productDatas.getData().getItems() != null && productDatas.getData().getItems().size() > 0) {
                                fragment.productListView.setVisibility(View.VISIBLE);
                                // Pages accumulate: products holds every item from page 1 up to
                                // the current page until reload clears it.
                                fragment.products.addAll(productDatas.getData().getItems());
                                fragment.adapter.setProducts(fragment.products);
                            } else {
                                // Empty page: pageNo drops back, e.g. an empty page 4 leaves it at
                                // 3. Earlier items stay visible if there are any; with none, the
                                // empty-storage message is shown instead.
                                fragment.pageNo--;
                                if (fragment.products != null && fragment.products.size() > 0) {
                                    fragment.productListView.setVisibility(View.VISIBLE);
                                    if (fragment.adapter != null){
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    fragment.productListView.setVisibility(View.GONE);
                                    fragment.tipView.setVisibility(View.VISIBLE);
                                    fragment.tipView.setText("仓库中商品为空！");
                                }
                            }
                        } else {
                            fragment.productListView.setVisibility(View.GONE);
                            fragment.tipView.setVisibility(View.VISIBLE);
                            fragment.tipView.setText("仓库中商品为空！");
                        }
                    } else if (productDatas.getCode().equals("002") && !productDatas.isSuccess()) {
                        fragment.productListView.setVisibility(View.GONE);
                        fragment.tipView.setVisibility(View.VISIBLE);
                        // Shows the server's own message text rather than a fixed one.
                        fragment.tipView.setText(productDatas.getMsg());
                    } else if (productDatas.getCode().equals("003") && !productDatas.isSuccess()) {
                        fragment.productListView.setVisibility(View.GONE);
                        fragment.tipView.setVisibility(View.VISIBLE);
                        fragment.tipView.setText("session失效请重新登录");
                    }
                } else {
                    fragment.productListView.setVisibility(View.GONE);
                    fragment.tipView.setVisibility(View.VISIBLE);
                    fragment.tipView.setText("数据异常！");
                }
            } else {
                fragment.productListView.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.tipView.setText("仓库中商品为空！");
            }
        }else {
            fragment.productListView.setVisibility(View.GONE);
            fragment.tipView.setVisibility(View.VISIBLE);
            fragment.tipView.setText("仓库中商品为空！");
        }
        // Reached on every path except the early return above, so the pull indicator is released
        // once the views are settled.
        fragment.refreshView.onRefreshComplete();
    }
}
