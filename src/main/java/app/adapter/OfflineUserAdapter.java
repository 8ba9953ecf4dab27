/*
 * Lists VcmOfflineUserData entries by user name, one TextView row each. A null list counts as
 * empty, and each item's position serves as its id. Rows are inflated against the parent without
 * attaching to it, and are reused when the ListView hands one back.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.take.VcmOfflineUserData;

import java.util.List;

/** One row per shop operator: the user name. */
public class OfflineUserAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<VcmOfflineUserData> users;

    public OfflineUserAdapter(Context context, List<VcmOfflineUserData> users) {
        inflater = LayoutInflater.from(context);
        this.users = users;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_offline_user, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_operater_name)).setText(users.get(position).getUsername());
        return convertView;
    }
}
