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
import com.evvonix.ooshopclient.bean.take.OrderItem;

import java.util.List;

/**
 * Adapts a list of order items into rows with an image, a name and a quantity field, which is one
 * field fewer than the product row layout. setItems swaps the list and requests a redraw, and rows
 * are recycled through a holder on the view's tag.
 */
public class OrderProductZpAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setItems is called; getCount maps null to zero rows.
     */
    private List<OrderItem> items;
    private LayoutInflater inflater;
    /**
     * Provided by the caller; every row's image is shown through it.
     */
    private BitmapUtils bitmapUtils;
    public OrderProductZpAdapter(Context context,BitmapUtils bitmapUtils){
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        inflater = LayoutInflater.from(context);
    }
    public void setItems(List<OrderItem> items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items == null?0 :items.size();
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
        OrderProductZpViewHolder holder;
        // The ids end in 1 and differ from the other product layout's ids, so the lookups must
        // match this layout. They run once per inflated row.
        if(convertView  == null){
            holder = new OrderProductZpViewHolder();
            convertView = inflater.inflate(R.layout.order_product_zp_layout,null);
            holder.image = (ImageView) convertView.findViewById(R.id.order_product_img1);
            holder.name = (TextView) convertView.findViewById(R.id.tv_order_product_name1);
            holder.sellNum = (TextView) convertView.findViewById(R.id.tv_order_product_sellnum1);
            convertView.setTag(holder);
        }else{
            holder = (OrderProductZpViewHolder) convertView.getTag();
        }
        // Each row receives the same fixed content, an empty image path, an empty name and a bare
        // quantity label, without reading the item at this position.
        bitmapUtils.display(holder.image,"");
        holder.name.setText("");
        holder.sellNum.setText("数量:");
        return convertView;
    }
    static class OrderProductZpViewHolder{
        ImageView image;
        TextView name;
        TextView sellNum;
    }
}
