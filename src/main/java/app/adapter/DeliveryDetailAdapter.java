/*
 * Shows a list of OrderDeliverGoodsInfo entries in a ListView, each row holding the entry's date
 * and its name text. The list passed to the constructor is kept by reference and never copied, so
 * changes to it show after the owner calls notifyDataSetChanged. Rows are recycled through a small
 * holder stored as the row's tag, so the two TextViews are looked up only once per inflated row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.OrderDeliverGoodsInfo;

import java.util.List;

/**
 * 物流详情: one row per tracking entry, its date and text.
 */
@SuppressLint("InflateParams")
public class DeliveryDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Must not be null: getCount calls size on it without a check.
     */
    private List<OrderDeliverGoodsInfo> infos;

    public DeliveryDetailAdapter(Context context, List<OrderDeliverGoodsInfo> infos) {
        this.inflater = LayoutInflater.from(context);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryDetailViewHolder holder;
        if (convertView == null) {
            holder = new DeliveryDetailViewHolder();
            // Inflated without a parent, so the layout parameters on the XML root are not applied
            // to the row.
            convertView = inflater.inflate(R.layout.item_delivery_detail, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_item_delivery_date);
            holder.infoText = (TextView) convertView.findViewById(R.id.tv_item_delivery_info);
            convertView.setTag(holder);
        } else {
            holder = (DeliveryDetailViewHolder) convertView.getTag();
        }
        holder.dateText.setText(infos.get(position).getDate());
        holder.infoText.setText(infos.get(position).getName());
        return convertView;
    }

    static class DeliveryDetailViewHolder {
        TextView dateText, infoText;
    }
}
