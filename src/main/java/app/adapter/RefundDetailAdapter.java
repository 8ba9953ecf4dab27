/*
 * List adapter that shows refund history entries from a list given at construction, one row per
 * BackDetail. Each row shows the creation date and a type line made of the name inside 【】 brackets
 * followed by the operator name. Rows reuse a holder kept in the view tag.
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
import com.evvonix.ooshopclient.bean.refund.BackDetail;

import java.util.List;

/**
 * Silences the lint warning about inflating with a null parent, which getView does below.
 */
@SuppressLint("InflateParams")
public class RefundDetailAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<BackDetail> details;

    public RefundDetailAdapter(Context context, List<BackDetail> details) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.details = details;
    }

    @Override
    public int getCount() {
        // The list must be non-null from construction on; there is no setter to replace it.
        return details.size();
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
        RefundDetailViewHolder holder;
        if (convertView == null) {
            holder = new RefundDetailViewHolder();
            // Inflated with a null parent, so the layout params on the row root are ignored.
            convertView = inflater.inflate(R.layout.item_refund_detail, null);

            holder.dateText = (TextView) convertView.findViewById(R.id.tv_item_refund_date);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_item_refund_type);
            holder.reasonText = (TextView) convertView.findViewById(R.id.tv_item_refund_reason);

            convertView.setTag(holder);
        } else {
            holder = (RefundDetailViewHolder) convertView.getTag();
        }

        holder.dateText.setText(details.get(position).getCreate_date());
        // Example: name Refund and oprName Buyer give 【Refund】Buyer; a null field appears as the
        // text null through string concatenation.
        holder.typeText.setText("【" + details.get(position).getName() + "】" + details.get(position).getOprName());

        return convertView;
    }

    static class RefundDetailViewHolder {
        TextView dateText, typeText, reasonText;
    }
}
