/*
 * Shows gift names from ProductZpList entries as plain text rows. The adapter starts empty because
 * the constructor takes no list. setProductList swaps the list reference and calls
 * notifyDataSetChanged so the attached ListView redraws, and a null list shows no rows.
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
import com.evvonix.ooshopclient.bean.ordernew.ProductZpList;

import java.util.List;

/**
 * Gift (赠品) names of an order, one row each, without images.
 */
@SuppressLint("InflateParams")
public class ZpProductNameAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Null until setProductList runs; getCount treats null as zero rows, so getView is not reached
     * before then.
     */
    private List<ProductZpList> products;

    public ZpProductNameAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setProductList(List<ProductZpList> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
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
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters on the XML root are not applied
            // to the row.
            convertView = inflater.inflate(R.layout.item_zp_product_name, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_zp_name)).setText(products.get(position).getName());
        return convertView;
    }
}
