/*
 * List adapter that shows one text row per string passed to setItems, and at construction fills
 * parallel name and code lists from two string-array resources. Each bound row's text view gets a
 * fresh ResultItemClickListener built from this adapter and the row index. Rows are recycled
 * through a holder stored in the view tag, so only the text and listener change per bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

import java.util.ArrayList;
import java.util.List;

public class HotDeliveryAdapter extends BaseAdapter {

    Activity activity;

    List<String> items;

    ArrayList<String> names;

    ArrayList<String> codes;


    public HotDeliveryAdapter(Activity context) {

        activity = context;
        names = new ArrayList<>();
        codes = new ArrayList<>();

//            热门物流公司名称
        String[] hotName = activity.getResources().getStringArray(R.array.hotdelivery);

        // Names and codes are copied in resource order, so index k of names pairs with index k of
        // codes only while both arrays keep the same length and order.
        for (int i = 0; i < hotName.length; i++) {
            names.add(hotName[i]);
        }

//            热门物流公司编码
        String[] hotCode = activity.getResources().getStringArray(R.array.hotdelivery_code);

        for (int j = 0; j < hotCode.length; j++) {
            codes.add(hotCode[j]);
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        // Stays 0 until setItems passes a non-null list, so no rows are drawn before then.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        HotDeliveryViewHolder holder;
        if (view == null) {
            holder = new HotDeliveryViewHolder();
            view = View.inflate(activity, R.layout.item_all_delivery, null);
            holder.text = (TextView) view.findViewById(R.id.tv_all_delivery);

            view.setTag(holder);
        } else {
            holder = (HotDeliveryViewHolder) view.getTag();
        }

        // Row text comes from items, not from names; a recycled view has its text overwritten on
        // every bind.
        holder.text.setText(items.get(i));

        // A new listener is made on each bind so the captured index always matches the row now
        // shown.
        holder.text.setOnClickListener(new ResultItemClickListener(this, i));

        return view;
    }

    static class HotDeliveryViewHolder {
        TextView text;
    }
}
