/*
 * Turns the HTTP reply to the on-sale product query into updates of a SellProductFragment's views,
 * reading and writing that fragment's package-visible fields directly. On failure or on any error
 * reply it hides the list and shows a message in the fragment's waiting text. On a successful page
 * it appends the items to the fragment's shared products list and hands that list to the adapter.
 * It also steps the fragment's page counter back when a page fails or comes back empty, and ends
 * the pull-to-refresh animation on every path.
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

class SellProductCallback extends RequestCallBack<String> {

    /**
     * The fragment whose views, product list and page counter every callback method changes; the
     * callback keeps no state of its own.
     */
    final SellProductFragment fragment;

    SellProductCallback(SellProductFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        fragment.waitingLayout.setVisibility(View.GONE);
        fragment.productListView.setVisibility(View.GONE);
        fragment.waitingText.setVisibility(View.VISIBLE);
        fragment.waitingText.setText("网络访问失败!");
        // Steps the counter back by one, so a failure while currentPage is 3 leaves it at 2, the
        // last page that loaded.
        fragment.currentPage--;
        fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        // Ends the refresh animation before any branch, so no later case can leave the pull
        // indicator spinning.
        fragment.refreshView.onRefreshComplete();
        fragment.waitingLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(arg0.result)){
            // Pre-check of the raw body; only result codes other than "003" and "002" reach the
            // full parse below.
            String resultCode = ResponseHandler.parseResponseWithList(arg0.result, fragment.getActivity(),fragment.waitingText, fragment.productListView);
            if (resultCode.equals("003")){//用户失效
                fragment.productListView.setVisibility(View.GONE);
                fragment.waitingText.setVisibility(View.VISIBLE);
                fragment.waitingText.setText("用户失效请重新登录！");
            }else if (resultCode.equals("002")){//数据异常
                fragment.productListView.setVisibility(View.GONE);
                fragment.waitingText.setVisibility(View.VISIBLE);
                fragment.waitingText.setText("数据异常！");
            }else {
                ProductDatas productDatas = ResponseParser.parseProductDatas(arg0.result);
                if (productDatas != null){
                    if (productDatas.getCode() != null){
                        // Both the code "001" and the success flag must hold; "001" with the flag
                        // false, or any other code, matches no branch and leaves the views as they
                        // were after the waiting layout was hidden.
                        if (productDatas.getCode().equals("001") && productDatas.isSuccess()){
                            if (productDatas.getData() != null){
                                if (productDatas.getData().getItems() != null && productDatas.getData().getItems().size()>0){
                                    fragment.productListView.setVisibility(View.VISIBLE);
                                    // Items are appended, not replaced: after pages 1 and 2 of ten
                                    // items each the list holds 20, and the adapter is given the
                                    // whole accumulated list.
                                    fragment.products.addAll(productDatas.getData().getItems());
                                    fragment.productAdapter.setProducts(fragment.products);
                                }else {
                                    // An empty page moves the counter back so it names the last
                                    // page with items, e.g. an empty page 3 leaves it at 2. If
                                    // earlier pages exist their items stay shown; otherwise the
                                    // empty-list message replaces the list.
                                    fragment.currentPage--;
                                    if (fragment.products != null && fragment.products.size() > 0){
                                        fragment.productListView.setVisibility(View.VISIBLE);
                                        if (fragment.productAdapter != null){
                                            fragment.productAdapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        fragment.productListView.setVisibility(View.GONE);
                                        fragment.waitingText.setVisibility(View.VISIBLE);
                                        fragment.waitingText.setText("出售中商品为空！");
                                    }
                                }
                            }else {
                                fragment.productListView.setVisibility(View.GONE);
                                fragment.waitingText.setVisibility(View.VISIBLE);
                                fragment.waitingText.setText("出售中商品为空！");
                            }
                        }else if (productDatas.getCode().equals("002") && !productDatas.isSuccess()){
                            fragment.productListView.setVisibility(View.GONE);
                            fragment.waitingText.setVisibility(View.VISIBLE);
                            // Shows the server's own message text rather than a fixed one.
                            fragment.waitingText.setText(productDatas.getMsg());
                        }else if (productDatas.getCode().equals("003") && !productDatas.isSuccess()){
                            fragment.productListView.setVisibility(View.GONE);
                            fragment.waitingText.setVisibility(View.VISIBLE);
                            fragment.waitingText.setText("session失效请重新登录！");
                        }
                    }else {
                        fragment.productListView.setVisibility(View.GONE);
                        fragment.waitingText.setVisibility(View.VISIBLE);
                        fragment.waitingText.setText("数据异常！");
                    }
                }else {
                    fragment.productListView.setVisibility(View.GONE);
                    fragment.waitingText.setVisibility(View.VISIBLE);
                    fragment.waitingText.setText("出售中商品为空！");
                }
            }
        }else {
            fragment.productListView.setVisibility(View.GONE);
            fragment.waitingText.setVisibility(View.VISIBLE);
            fragment.waitingText.setText("出售中商品为空！");
        }
    }

}
