/*
 * Handles the reply to an order page load. Every outcome first stops the refresh animation and
 * hides the loading layout. Error codes from ResponseHandler are checked before the body is parsed
 * into FaceOrders. A page with items is added to the fragment's shared orders list and a new
 * adapter is bound; the other outcomes show a message in tipView instead of the list.
 */
package com.evvonix.ooshopclient.fragment.face;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.evvonix.ooshopclient.bean.face.FaceOrders;
import com.evvonix.ooshopclient.utils.ResponseHandler;

import delivery2.SelfPickupOrderListAdapter;
import app.parse.ResponseParser;

class OrdersRequestCallback extends RequestCallBack<String> {
	final ToTheOrdersFragment outer;OrdersRequestCallback(ToTheOrdersFragment ordersFragment) {outer=ordersFragment;}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		outer.refreshView.onRefreshComplete();
		outer.loadingLayout.setVisibility(View.GONE);
		outer.listView.setVisibility(View.GONE);
		outer.tipView.setVisibility(View.VISIBLE);
		outer.tipView.setText("网络访问失败!");
	}
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		            outer.refreshView.onRefreshComplete();
			    outer.loadingLayout.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(info.result)) {
					// The result is compared with failMsg.equals, so a null return here would
					// throw before any view changes.
					String failMsg = ResponseHandler.parseResponseWithList(info.result, outer.getActivity(), null, null);
					if (failMsg.equals("003")) {
						outer.listView.setVisibility(View.GONE);
						outer.tipView.setVisibility(View.VISIBLE);
						outer.tipView.setText("用户失效请重新登录!");
						return;
					}
					if (failMsg.equals("002")) {
						outer.listView.setVisibility(View.GONE);
						outer.tipView.setVisibility(View.VISIBLE);
						outer.tipView.setText("数据异常！");
						return;
					}
					FaceOrders orders =ResponseParser.parseFaceOrders(info.result);
					
					if (orders != null) {
						if (orders.getCode().equals("001")&&orders.isSuccess()) {
							if (orders.getData() != null) {
								if (orders.getData() != null) {
									if ((orders.getData().getItems() != null) && (orders.getData().getItems().size() > 0)) {
										outer.listView.setVisibility(View.VISIBLE);
										// Items are appended, not replaced, so pages add up across
										// pull-ups. A new adapter is built over the whole list
										// each time a page has items.
										outer.orders.addAll(orders.getData().getItems());
										outer.adapter = new SelfPickupOrderListAdapter(outer.bitmapUtils,outer.orders, outer.getActivity());
										outer.listView.setAdapter(outer.adapter);
									} else {
										// An empty page after earlier ones keeps the list and just
										// refreshes the adapter: if page 3 has no items while 20
										// rows are shown, the 20 stay. The empty tip shows only
										// when nothing has been loaded at all.
										if ((outer.orders==null)||(outer.orders.size()<=0)) {
											outer.listView.setVisibility(View.GONE);
											outer.tipView.setVisibility(View.VISIBLE);
											outer.tipView.setText("送货订单为空！");
									} else {
											outer.listView.setVisibility(View.VISIBLE);
											if (outer.adapter!=null) {
												outer.adapter.notifyDataSetChanged();
											}
											
									}
								}
								}
							}
						}else {
							// A code other than 002 or 003, or a code that does not match the
							// success flag, changes no view, so the list keeps its last state.
							if (orders.getCode().equals("002")&&!orders.isSuccess()) {
								outer.listView.setVisibility(View.GONE);
								outer.tipView.setVisibility(View.VISIBLE);
								outer.tipView.setText(orders.getMsg());
							}else if (orders.getCode().equals("003")&&!orders.isSuccess()) {
								outer.listView.setVisibility(View.GONE);
								outer.tipView.setVisibility(View.VISIBLE);
								outer.tipView.setText("session失效请重新登录!");
							}
						}
					}else {
						// An unparseable body and an empty body both get the same empty-orders tip
						// as an empty first page.
						outer.listView.setVisibility(View.GONE);
						outer.tipView.setVisibility(View.VISIBLE);
						outer.tipView.setText("送货订单为空！");
					}
				}else {
					outer.listView.setVisibility(View.GONE);
					outer.tipView.setVisibility(View.VISIBLE);
					outer.tipView.setText("送货订单为空！");
				}
				
	}

}
