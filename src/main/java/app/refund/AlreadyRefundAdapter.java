/*
 * Shows a list of refund orders, one row per Data item, in a recycled row layout. For each row
 * getView fills the text fields from the order and fills a nested product list and gift list
 * through their own adapters. It also hooks the right-hand button to
 * AlreadyRefundDetailClickListener. That listener reads the activity and orders fields straight
 * from this adapter, so both stay package-visible, and the list must still hold the row's order at
 * that index when the button is tapped.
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

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.ordernew.ProductZpList;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;

import app.adapter.WaitingZpProductAdapter;
import app.takeorder.WaitingProductAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class AlreadyRefundAdapter extends BaseAdapter {
	
	/**
	 * The caller's own list reference; it must not be null, because getCount takes its size
	 * without a check.
	 */
	List<Data> orders;

    private LayoutInflater inflater;
    Activity activity;
    private BitmapUtils bitmapUtils;


    /**
     * The activity builds the inflater, is the context for the nested row adapters and is what
     * starts the detail screen.
     */
    public AlreadyRefundAdapter(BitmapUtils bitmapUtils, List<Data> orders, Activity activity) {
        this.bitmapUtils = bitmapUtils;
        this.orders = orders;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;

    }
    
    @Override
    public int getCount() {
        return orders.size();
    }

    /**
     * No item or id is offered; the click listener reaches the row's order through the orders
     * field instead.
     */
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

        // Views are inflated and looked up only for a new row; a recycled row gets its holder back
        // from the tag set below.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.already_refund_list_layout, null);
            holder.actionRight = (TextView) convertView.findViewById(R.id.tv_commit_right);
            holder.commitTime = (TextView) convertView.findViewById(R.id.waitting_refund_commit_data);
            holder.code = (TextView) convertView.findViewById(R.id.waitting_refund_order_code_content);
            holder.orderDate = (TextView) convertView.findViewById(R.id.waitting_refund_place_an_order_data_content);
            holder.state = (TextView) convertView.findViewById(R.id.waitting_refund_state_content);
            holder.type = (TextView) convertView.findViewById(R.id.waitting_refund_type_content);
            holder.refundList = (ListView) convertView.findViewById(R.id.lv_already_refund);
            holder.giftList = (ListView) convertView.findViewById(R.id.lv_already_zp_refund);
            holder.createDate = (TextView) convertView.findViewById(R.id.waitting_refund_commit_data_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new product adapter on every bind replaces the old one, so a recycled row does not
        // keep the previous order's products.
        WaitingProductAdapter adapter = new WaitingProductAdapter(activity, bitmapUtils);
        holder.refundList.setAdapter(adapter);
        adapter.setProduct(orders.get(position));
        
        // 加载礼品列表
        WaitingZpProductAdapter zpAdapter = new WaitingZpProductAdapter(activity, bitmapUtils);
        holder.giftList.setAdapter(zpAdapter);
        // The gift list is cast to ArrayList; when it is null or empty, setItems is skipped and
        // the new adapter is never given items.
        ArrayList<ProductZpList> zpList = (ArrayList<ProductZpList>) orders.get(position).getOrderZpList();
        if(zpList != null && zpList.size() > 0) {
        	zpAdapter.setItems(zpList);
        }

        // Maps the charge-back code to a label: 1 refund, 2 return of goods, 3 advance
        // compensation then refund, 4 advance compensation then return goods; any other code
        // leaves the text as it was.
        if ("1".equals(orders.get(position).getCharge_back_type())) {
            holder.type.setText("退款");
        } else if ("2".equals(orders.get(position).getCharge_back_type())) {
            holder.type.setText("退货");
        } else if ("3".equals(orders.get(position).getCharge_back_type())) {
            holder.type.setText("先行赔付--退款");
        } else if ("4".equals(orders.get(position).getCharge_back_type())) {
            holder.type.setText("先行赔付--退货");
        }

        // OrderStatusUtil turns the state code into display text; both date fields below receive
        // the same create date.
        holder.state.setText(OrderStatusUtil.getOrderStatusText(orders.get(position).getState()));
        holder.code.setText(orders.get(position).getCode());
        holder.createDate.setText(orders.get(position).getCreate_date());
        holder.orderDate.setText(orders.get(position).getCreate_date());

        // The listener keeps the index, not the order, so the order is looked up again in orders
        // at tap time.
        holder.actionRight.setOnClickListener(new AlreadyRefundDetailClickListener(this, position));
        
        return convertView;
    }

    static class ViewHolder {
        TextView type, state, code, commitTime, createDate, orderDate, actionRight;
        ListView refundList, giftList;
    }
}
