/*
 * Adapts a list of order items into product rows, each with an image, a name, a price and a
 * quantity field. Items arrive through setItems, which triggers a redraw. Rows are recycled
 * through a holder kept on the view's tag, and images go through the BitmapUtils instance passed
 * in by the caller.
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
import com.evvonix.ooshopclient.bean.take.OrderItem;

import java.util.List;

public class OrderProductAdapter2 extends BaseAdapter {
    private Context context;

    /**
     * Null until setItems runs; getCount returns zero for null, so the list stays empty before
     * then.
     */
    private List<OrderItem> items;

    private LayoutInflater inflater;

    /**
     * Supplied by the caller and used for the image load of every row.
     */
    private BitmapUtils bitmapUtils;

    public OrderProductAdapter2(Context context, BitmapUtils bitmapUtils) {
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        OrderProductViewHolder holder;
        // The four child views are looked up only when a row is first inflated; recycled rows
        // reuse the holder stored in their tag.
        if (convertView == null) {
            holder = new OrderProductViewHolder();
            convertView = inflater.inflate(R.layout.item_order_product_layout, null);
            holder.image = (ImageView) convertView.findViewById(R.id.order_product_img);
            holder.name = (TextView) convertView.findViewById(R.id.tv_order_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_order_product_sellprice);
            holder.sellNum = (TextView) convertView.findViewById(R.id.tv_order_product_sellnum);
            convertView.setTag(holder);
        } else {
            holder = (OrderProductViewHolder) convertView.getTag();
        }
        // Every row gets the same fixed values here: an empty image path, an empty name, and
        // label-only quantity and price text. The item at this position is not read.
        bitmapUtils.display(holder.image, "");
        holder.name.setText("");
        holder.sellNum.setText("数量:" );
        holder.price.setText("价钱");
        return convertView;
    }

    static class OrderProductViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView sellNum;
    }
}
