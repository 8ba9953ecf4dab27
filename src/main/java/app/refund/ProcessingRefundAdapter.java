/*
 * Binds a list of orders that are in refund processing to rows, one row per entry in the shared
 * orders list. Each row shows the refund type, status, code and dates, plus two nested lists for
 * the order's products and its gifts. Its three buttons get fresh listeners that hold this adapter
 * and the row position. confirmReceipt and denyRefund show a progress dialog and then POST a JSON
 * body of {"data":{"orderId":...},"token":...}, handing the response to a callback that also holds
 * this adapter.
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
import com.evvonix.ooshopclient.fragment.refund.ProcessingRefundFragemnt;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import app.adapter.WaitingZpProductAdapter;
import app.takeorder.WaitingProductAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

@SuppressLint("ClickableViewAccessibility")
public class ProcessingRefundAdapter extends BaseAdapter {

	/**
	 * Owning fragment; the constructor reads its activity once.
	 */
	ProcessingRefundFragemnt fragment;
	
	List<Data> orders;
	
	/**
	 * Context for inflating rows, building the nested adapters and showing the progress dialog.
	 */
	Activity activity;
	
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private HttpUtils httpUtils;
    
    /**
	 * 确认收货
	 */
	final void confirmReceipt(String orderId){
        // The body is wrapped as a UTF-8 JSON entity. Any exception while building or sending it
        // is printed and swallowed, so the caller gets no signal.
        try {
			ProgressDialogUtils.showProgressDialog(activity, null);
			RequestParams params = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("orderId", orderId);
			json.put("data", data);
			json.put("token", UserSession.token);
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			 httpUtils.send(HttpRequest.HttpMethod.POST,"https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderConfirmReceipt", params,new RefundResultCallback(this));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * 拒绝退款
	 */
	final void denyRefund(String orderId) {
        // Same request shape as confirmReceipt, but it goes to the deny endpoint and its response
        // goes to RefuseResultCallback.
        try {
			ProgressDialogUtils.showProgressDialog(activity, null);
			RequestParams params = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("orderId", orderId);
			json.put("data", data);
			json.put("token", UserSession.token);
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			 httpUtils.send(HttpRequest.HttpMethod.POST,"https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderDeny", params,new RefuseResultCallback(this));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}


    /**
     * The fragment must already be attached when this runs, because its activity is read here and
     * the inflater is built from it.
     */
    public ProcessingRefundAdapter(BitmapUtils bitmapUtils, HttpUtils httpUtils, ProcessingRefundFragemnt fragment, List<Data> orders) {
        this.bitmapUtils = bitmapUtils;
        this.httpUtils = httpUtils;
        this.orders = orders;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.inflater = LayoutInflater.from(activity);
    }

    
    /**
     * Caches the views found in a row layout, stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    static class ViewHolder {
    	TextView type, state, code, commitTime, createDate, orderDate, actionLeft, actionCenter, actionRight;
    	ListView productList, giftList;
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return orders == null ? 0 :orders.size();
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
    	ViewHolder holder;
        // Rows are inflated only when the list has no recycled view to reuse; otherwise the cached
        // holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.processing_refund_list_layout, null);
            holder.actionCenter = (TextView) convertView.findViewById(R.id.tv_commit_center);
            holder.actionLeft = (TextView) convertView.findViewById(R.id.tv_commit_left);
            holder.actionRight = (TextView) convertView.findViewById(R.id.tv_commit_right);
            holder.commitTime = (TextView) convertView.findViewById(R.id.waitting_refund_commit_data);
            holder.code = (TextView) convertView.findViewById(R.id.waitting_refund_order_code_content);
            holder.orderDate = (TextView) convertView.findViewById(R.id.waitting_refund_place_an_order_data_content);
            holder.state = (TextView) convertView.findViewById(R.id.waitting_refund_state_content);
            holder.type = (TextView) convertView.findViewById(R.id.waitting_refund_type_content);
            holder.productList = (ListView) convertView.findViewById(R.id.lv_processing_refund);
            holder.createDate = (TextView) convertView.findViewById(R.id.waitting_refund_commit_data_content);
            holder.giftList = (ListView) convertView.findViewById(R.id.lv_processing_zp_refund);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new product adapter is made on every bind, so a recycled row never keeps the product
        // list of the order it showed before.
        WaitingProductAdapter adapter = new WaitingProductAdapter(activity,bitmapUtils);
        holder.productList.setAdapter(adapter);
        adapter.setProduct(orders.get(position));
        
        // 加载礼品列表
        WaitingZpProductAdapter zpAdapter = new WaitingZpProductAdapter(activity, bitmapUtils);
        holder.giftList.setAdapter(zpAdapter);
        ArrayList<ProductZpList> zpList = (ArrayList<ProductZpList>) orders.get(position).getOrderZpList();
        // setItems is called only when the order has at least one gift; otherwise the new gift
        // adapter is left as constructed.
        if(zpList != null && zpList.size() > 0) {
        	zpAdapter.setItems(zpList);
        }

        // Type "1" shows the refund label and "2" shows the return-goods label. Any other value
        // leaves the text as it was, which on a recycled row is the previous order's label.
        if ("1".equals(orders.get(position).getCharge_back_type())) {
            holder.type.setText("退款");
        } else if ("2".equals(orders.get(position).getCharge_back_type())) {
            holder.type.setText("退货");
        } 

        holder.state.setText(OrderStatusUtil.getOrderStatusText(orders.get(position).getState()));
        holder.code.setText(orders.get(position).getCode());
        holder.createDate.setText(orders.get(position).getCreate_date());
        holder.orderDate.setText(orders.get(position).getCreate_date());
        // Listeners are rebuilt on each bind with the current position, so a recycled row's
        // buttons act on the order it now shows. Right confirms, center opens details, and left
        // denies.
        holder.actionRight.setOnClickListener(new ProcessingRefundConfirmClickListener(this, position));
        holder.actionCenter.setOnClickListener(new ProcessingRefundDetailClickListener(this, position));
        holder.actionLeft.setOnClickListener(new ProcessingRefundDenyClickListener(this, position));
        
        return convertView;
    }
}
