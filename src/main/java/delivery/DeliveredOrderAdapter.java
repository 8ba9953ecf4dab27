/*
 * Shows orders that have already been shipped, one row per entry in the orders list. Each row
 * lists the order code and date, the buyer, the logistics company, ship date and waybill number,
 * and the recipient's name, phone and address. Rows reuse recycled views through a holder stored
 * in the view tag. The detail button of each row opens the order's detail screen via
 * DeliveredOrderClickListener and openOrderDetail.
 */
package delivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;

import java.util.List;

@SuppressLint({"ClickableViewAccessibility", "InflateParams"})
public class DeliveredOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    // Package-visible so DeliveredOrderClickListener can look up the order at click time; the list
    // is used as passed, so the count and rows follow whatever the caller puts in it.
    List<Data> orders;

    public DeliveredOrderAdapter(Activity activity, List<Data> orders, BitmapUtils bitmapUtils) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.orders = orders;
    }

    // Starts the detail activity with the order in the data extra and fromTag 7, where the waiting
    // list passes 6 to the same screen.
    final void openOrderDetail(Data data) {
        Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("fromTag", 7);
        activity.startActivity(intent);
    }

    @Override
    public int getCount() {
        // Must match the list size, since getView indexes orders directly with the position it
        // receives.
        return orders.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int arg0, View view, ViewGroup arg2) {
        DeliveredViewHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its child
        // views are looked up once and kept in the tag; a recycled row reuses the holder and skips
        // findViewById.
        if (view == null) {
            holder = new DeliveredViewHolder();
            view = inflater.inflate(R.layout.item_delivery_already, null);
            holder.buyerText = (TextView) view.findViewById(R.id.tv_buyer);
            holder.detailButton = (TextView) view.findViewById(R.id.tv_commit_right);
            holder.logisticsCompanyText = (TextView) view.findViewById(R.id.tv_del_company);
            holder.deliveryDateText = (TextView) view.findViewById(R.id.tv_del_date);
            holder.addressText = (TextView) view.findViewById(R.id.tv_del_loc);
            holder.recipientText = (TextView) view.findViewById(R.id.tv_del_name);
            holder.logisticsNoText = (TextView) view.findViewById(R.id.tv_del_number);
            holder.mobileText = (TextView) view.findViewById(R.id.tv_del_phone);
            holder.orderCodeText = (TextView) view.findViewById(R.id.tv_order_code);
            holder.orderDateText = (TextView) view.findViewById(R.id.tv_order_date);
            view.setTag(holder);
        } else {
            holder = (DeliveredViewHolder) view.getTag();
        }

        // Every text is set on every bind, so a recycled row never shows values left over from
        // another order.
        holder.buyerText.setText(orders.get(arg0).getNick_name());
        holder.orderCodeText.setText(orders.get(arg0).getCode());
        holder.orderDateText.setText(orders.get(arg0).getCreate_date());

        holder.logisticsCompanyText.setText(orders.get(arg0).getLogisticsName());
        holder.deliveryDateText.setText(orders.get(arg0).getDeliveryDate());
        holder.logisticsNoText.setText(orders.get(arg0).getLogisticsNo());

        holder.recipientText.setText(orders.get(arg0).getRecipients());
        holder.mobileText.setText(orders.get(arg0).getMobile());
        holder.addressText.setText(orders.get(arg0).getAddress());

        // A new listener is set on every bind because a recycled row may have shown another
        // position; keeping the old one would open the wrong order.
        holder.detailButton.setOnClickListener(new DeliveredOrderClickListener(this, arg0));
        return view;
    }

    // Caches one row's text views so rebinding only sets text.
    class DeliveredViewHolder {
        TextView orderCodeText;
        TextView orderDateText;
        TextView buyerText;
        TextView deliveryDateText;
        TextView logisticsCompanyText;
        TextView logisticsNoText;
        TextView recipientText;
        TextView mobileText;
        TextView addressText;
        TextView detailButton;
    }
}
