/*
 * Renders exactly one product row from a single order Data object. setData stores the order and
 * calls notifyDataSetChanged, and the list then asks getView for its only row. getView inflates
 * the row layout once, keeps its four views in a ConfirmProductHolder stored as the view tag, and
 * on every call fills name, quantity, price and image from the stored order. setData has to run
 * before the row is drawn, because getView reads data directly.
 */
package app.takeorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.Data;

public class ConfirmProductAdapter extends BaseAdapter {
    private Context context;
    private Data data;
    private BitmapUtils bitmapUtils;
    private LayoutInflater inflater;

    public ConfirmProductAdapter(Context context, BitmapUtils bitmapUtils) {
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setData(Data data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is fixed at one: each adapter instance shows one order's product, and position
        // is never consulted.
        return 1;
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
        ConfirmProductHolder holder;
        View childView;
        if (convertView == null) {
            holder = new ConfirmProductHolder();
            // Inflated with a null parent, so the XML root's layout_ attributes are not resolved
            // against the list.
            childView = inflater.inflate(R.layout.item_take_product_confirm, null);
            holder.productImage = (ImageView) childView.findViewById(R.id.shopproduct_shop_img);
            holder.productName = (TextView) childView.findViewById(R.id.tv_product_name);
            holder.productNum = (TextView) childView.findViewById(R.id.tv_product_num);
            holder.productPrice = (TextView) childView.findViewById(R.id.tv_product_price);
            // The holder travels on the view tag, so a recycled convertView skips the findViewById
            // lookups.
            childView.setTag(holder);
        } else {
            holder = (ConfirmProductHolder) convertView.getTag();
            childView = convertView;
        }
        holder.productName.setText(data.getName());
        // Quantity gets an X prefix, so amount 3 shows as X3. The price gets the ￥ sign and a
        // space.
        holder.productNum.setText("X" + data.getAmount());
        holder.productPrice.setText("￥ " + data.getSellprice());
        // BitmapUtils loads the image into the row, using the order's image path as the attachId
        // query value of a fixed download URL.
        bitmapUtils.display(holder.productImage, "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + data.getImagePath());
        return childView;
    }

    static class ConfirmProductHolder {
        ImageView productImage;
        TextView productName, productNum, productPrice;
    }
}
