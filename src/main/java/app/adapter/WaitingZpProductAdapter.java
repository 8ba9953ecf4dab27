/*
 * Lists ProductZpList entries as rows, each with an image loaded through the caller's BitmapUtils
 * and a name. Entries come in through setItems, which asks the list to redraw. Row views are
 * reused through a holder kept on the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.ProductZpList;

import java.util.List;

public class WaitingZpProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setItems is called; getCount turns null into zero rows.
     */
    private List<ProductZpList> items;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    public WaitingZpProductAdapter(Context context, BitmapUtils bitmapUtils){
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        inflater = LayoutInflater.from(context);
    }
    public void setItems(List<ProductZpList> items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items == null ?0 : items.size();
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
        WaitingZpProductViewHolder holder;
        // All three child views, sellNum included, are looked up once per inflated row, and the
        // holder rides on the row's tag for reuse.
        if(convertView == null){
            holder = new WaitingZpProductViewHolder();
            convertView = inflater.inflate(R.layout.item_waiting_zp_product_layout,null);
            holder.image = (ImageView) convertView.findViewById(R.id.shopproduct_shop_img1);
            holder.name = (TextView) convertView.findViewById(R.id.tv_product_name1);
            holder.sellNum = (TextView) convertView.findViewById(R.id.tv_product_sellnum1);
            convertView.setTag(holder);
        }else{
            holder = (WaitingZpProductViewHolder) convertView.getTag();
        }
        // The URL is a fixed download endpoint with the entry's image path appended as the
        // attachId value; only the image and the name are bound per row.
        bitmapUtils.display(holder.image, "http://203.0.113.1/imageRoutePorxyService/download?attachId=" + items.get(position).getImagePath());
        holder.name.setText(items.get(position).getName());
        return convertView;
    }
    static class WaitingZpProductViewHolder{
        ImageView image;
        TextView name;
        TextView sellNum;
    }
}
