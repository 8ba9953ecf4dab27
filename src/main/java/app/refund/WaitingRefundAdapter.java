/*
 * Shows orders waiting for a refund or a return as list rows, and sends the deny or confirm
 * requests for them. Each getView call fills one row from the shared order list: a nested product
 * list, a nested list built from the order's getOrderZpList, the order's code, state and dates,
 * and labels chosen by the charge-back type. The row's three buttons get listener objects that
 * hold this adapter and the row position. Those listeners can call denyOrder or confirmReturn,
 * which show a progress dialog and post a JSON body with the session token, handing this adapter
 * to the response callback.
 */
package app.refund;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.ordernew.ProductZpList;
import com.evvonix.ooshopclient.fragment.refund.WaitingRefundFragment;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import app.adapter.WaitingZpProductAdapter;

import app.takeorder.WaitingProductAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 待退款适配器
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class WaitingRefundAdapter extends BaseAdapter {

    /**
     * Built from the fragment's activity in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * getCount or getView.
     */
    List<Data> orders;
    Activity activity;
    private HttpUtils httpUtils;
    /**
     * Passed in so the activity can be taken from it; the fragment must already be attached, or
     * getActivity gives null and the inflater cannot be created.
     */
    WaitingRefundFragment fragment;

    public WaitingRefundAdapter(BitmapUtils bitmapUtils, List<Data> orders,
                                HttpUtils httpUtils, WaitingRefundFragment fragment) {
        this.bitmapUtils = bitmapUtils;
        this.httpUtils = httpUtils;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        inflater = LayoutInflater.from(activity);
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // Row count follows the order list exactly, so an empty list shows no rows.
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; a recycled view keeps its
        // ViewHolder in the tag, so the findViewById lookups run once per view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the row is not attached here; the ListView attaches
            // the returned view itself.
            convertView = inflater
                    .inflate(R.layout.waiting_refund_list_layout, null);
            viewHolder.commitCenterText = (TextView) convertView
                    .findViewById(R.id.tv_commit_center);
            viewHolder.commitLeftText = (TextView) convertView
                    .findViewById(R.id.tv_commit_left);
            viewHolder.commitRightText = (TextView) convertView
                    .findViewById(R.id.tv_commit_right);
            viewHolder.commitDateLabel = (TextView) convertView
                    .findViewById(R.id.waitting_refund_commit_data);
            viewHolder.orderCodeText = (TextView) convertView
                    .findViewById(R.id.waitting_refund_order_code_content);
            viewHolder.orderDateText = (TextView) convertView
                    .findViewById(R.id.waitting_refund_place_an_order_data_content);
            viewHolder.stateText = (TextView) convertView
                    .findViewById(R.id.waitting_refund_state_content);
            viewHolder.commitDateText = (TextView) convertView
                    .findViewById(R.id.waitting_refund_commit_data_content);
            viewHolder.typeText = (TextView) convertView
                    .findViewById(R.id.waitting_refund_type_content);
            viewHolder.productListView = (ListView) convertView
                    .findViewById(R.id.lv_waiting_refund);
            viewHolder.zpProductListView = (ListView) convertView
                    .findViewById(R.id.lv_waiting_zp_refund);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A fresh product adapter is made on every bind, so a recycled row never keeps the
        // previous order's products.
        WaitingProductAdapter adapter = new WaitingProductAdapter(activity,
                bitmapUtils);
        viewHolder.productListView.setAdapter(adapter);
        adapter.setProduct(orders.get(position));

        WaitingZpProductAdapter zpProductAdapter = new WaitingZpProductAdapter(activity,
                bitmapUtils);
        viewHolder.zpProductListView.setAdapter(zpProductAdapter);

        // The zp list is given to its adapter only when it is present and non-empty; otherwise
        // that adapter stays with no items set.
        ArrayList<ProductZpList> zpArrayList = (ArrayList<ProductZpList>) orders
                .get(position).getOrderZpList();
        if (zpArrayList != null && zpArrayList.size() > 0) {
            zpProductAdapter.setItems(zpArrayList);
        }

        // The type text comes from the charge-back code: "1" sets the refund labels and "2" the
        // return labels; for other codes neither label is set here.
        if ("1".equals(orders.get(position).getCharge_back_type())) {
            viewHolder.typeText.setText("退款");
            viewHolder.commitRightText.setText("确认退款");
        } else if ("2".equals(orders.get(position).getCharge_back_type())) {
            viewHolder.typeText.setText("退货");
            viewHolder.commitRightText.setText("确认退货");
        }
        // The raw state code is turned into display text by OrderStatusUtil.
        viewHolder.stateText.setText(OrderStatusUtil.getOrderStatusText(orders
                .get(position).getState()));
        viewHolder.orderCodeText.setText(orders.get(position).getCode());
        viewHolder.commitDateText.setText(orders.get(position).getCreate_date());
        viewHolder.orderDateText.setText(orders.get(position).getCreate_date());

        // Each listener gets this adapter and the row's position, so a click can reach this row's
        // order and the request methods below.
        viewHolder.commitCenterText.setOnClickListener(new DetailClickListener(this, position));

        viewHolder.commitRightText.setOnClickListener(new ConfirmReturnClickListener(this, position));
        viewHolder.commitLeftText.setOnClickListener(new DenyClickListener(this, position));
        return convertView;
    }

    /**
     * 拒绝订单
     */
    final void denyOrder(String orderId) {
        // Any exception while building or sending is caught and printed, so a failure here does
        // not reach the listener that called this method.
        try {
            // The dialog opens before the request is sent; nothing in this method closes it.
            ProgressDialogUtils.showProgressDialog(activity, null);
            RequestParams params = new RequestParams();
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("orderId", orderId);
            // The body is nested: for orderId "42" it is shaped like
            // {"data":{"orderId":"42"},"token":<session token>}.
            jsonObject.put("data", jsonObject2);
            jsonObject.put("token", UserSession.token);
            // Encoded as UTF-8 and marked as JSON so the server reads the body as JSON and not as
            // form fields.
            StringEntity stringEntity = new StringEntity(jsonObject.toString(),
                    "UTF-8");
            stringEntity.setContentEncoding("UTF-8");
            stringEntity.setContentType("application/json");
            params.setBodyEntity(stringEntity);
            // The call goes out asynchronously; the result is handled by RefuseCallback, which
            // gets this adapter.
            httpUtils
                    .send(HttpRequest.HttpMethod.POST,
                            "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderDeny", params,
                            new RefuseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 确认退货
     */
    final void confirmReturn(String orderId) {
        // Builds the same body shape as denyOrder and differs only in the endpoint and the
        // callback.
        try {
            ProgressDialogUtils.showProgressDialog(activity, null);
            RequestParams params = new RequestParams();
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("orderId", orderId);
            jsonObject.put("data", jsonObject2);
            jsonObject.put("token", UserSession.token);
            StringEntity stringEntity = new StringEntity(jsonObject.toString(),
                    "UTF-8");
            stringEntity.setContentEncoding("UTF-8");
            stringEntity.setContentType("application/json");
            params.setBodyEntity(stringEntity);
            // The response is handled by RefundCallback, which gets this adapter.
            httpUtils.send(
                    HttpRequest.HttpMethod.POST,
                    "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderConfirmReturnGoods",
                    params, new RefundCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one row's views so a recycled row can be refilled without looking each one up again.
     */
    static class ViewHolder {
        TextView typeText;
        TextView stateText;
        TextView orderCodeText;
        TextView commitDateLabel;
        TextView commitDateText;
        TextView orderDateText;
        TextView commitLeftText;
        TextView commitCenterText;
        TextView commitRightText;
        ListView productListView;
        ListView zpProductListView;
    }
}
