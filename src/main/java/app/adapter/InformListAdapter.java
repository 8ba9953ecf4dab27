/*
 * Supplies a message list with a fixed count of ten rows. Each row is inflated from one layout,
 * and its arrow image and two text views are cached in a holder on the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

/**
 * 消息适配器
 */
public class InformListAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    public InformListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count does not depend on any data, so the list always asks for exactly ten rows.
        return 10;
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
        InformListViewHolder holder;
        // Lookups run only for newly inflated rows; a recycled row fetches its holder from the tag
        // instead.
        if (convertView == null) {
            holder = new InformListViewHolder();
            convertView = inflater.inflate(R.layout.inform_list_layout, null);
            holder.arrows = (ImageView) convertView.findViewById(R.id.inform_list_arrows);
            holder.content = (TextView) convertView.findViewById(R.id.inform_list_content);
            holder.type = (TextView) convertView.findViewById(R.id.inform_list_type);
            convertView.setTag(holder);
        } else {
            holder = (InformListViewHolder) convertView.getTag();
        }
        return convertView;
    }

    static class InformListViewHolder {
        ImageView arrows;
        TextView content;
        TextView type;
    }
}
