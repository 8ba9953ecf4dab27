/*
 * Shows a list of strings in an Android list, one text view per row, filled from the list handed
 * to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

import java.util.ArrayList;

public class HotDeliveryAdapter2 extends BaseAdapter {

    /**
     * Kept by reference as passed in, and getCount calls size on it directly, so the constructor
     * needs a non-null list.
     */
    private ArrayList<String> items;

    private Context context;

    public HotDeliveryAdapter2(Context context, ArrayList<String> arr) {
        this.context = context;
        this.items = arr;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        HotDeliveryViewHolder holder;
        // The text view is found once per inflated row and cached in a holder on the row's tag, so
        // a recycled row only needs its text reset.
        if (convertView == null) {
            holder = new HotDeliveryViewHolder();
            convertView = View.inflate(context, R.layout.item_hot_delivery, null);
            holder.text = (TextView) convertView.findViewById(R.id.tv_item_hot_delivery);
            convertView.setTag(holder);
        } else {
            holder = (HotDeliveryViewHolder) convertView.getTag();
        }
        holder.text.setText(items.get(position));
        return convertView;
    }

    static class HotDeliveryViewHolder {
        TextView text;
    }
}
