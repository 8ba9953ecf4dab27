/*
 * Shows one ordered product as a single list row. The adapter always reports one item and fills it
 * from the Data object passed to setProduct. getView builds or reuses a cached holder of views,
 * then writes the name, quantity, unit price, item count and computed total. It then asks
 * BitmapUtils to load the product image with a placeholder. setProduct must run before the list
 * first draws, because getView reads product without a null check.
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

import java.util.Locale;

public class WaitingProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Data for the only row; setProduct replaces it as a whole.
     */
    private Data product;
    private BitmapUtils bitmapUtils;
    private LayoutInflater inflater;


    public WaitingProductAdapter(Context context, BitmapUtils bitmapUtils) {
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        inflater = LayoutInflater.from(this.context);
    }

    public void setProduct(Data product) {
        this.product = product;
        // Asks the list to rebind, so the single row picks up the new values.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at one row, whether or not a product has been set.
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
        ViewHolder holder;
        // Views are inflated and looked up only when no recycled row is given; a recycled row
        // carries its holder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_waiting_product_layout, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_takewaiting_img);
            holder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_product_num);
            holder.price = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.totalMoney = (TextView) convertView.findViewById(R.id.tv_totalMoney);
            holder.totalNumber = (TextView) convertView.findViewById(R.id.tv_totalNumber);
            holder.type = (TextView) convertView.findViewById(R.id.tv_product_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(product.getName());
        // For example, amount "3" shows as "X3" here and as "共3件商品" in the total-count view.
        holder.num.setText("X" + product.getAmount());
        holder.price.setText("￥ " + product.getSellprice());
        holder.totalNumber.setText("共" + product.getAmount() + "件商品");
        // The amount must parse as an int and the price as a double, or this throws
        // NumberFormatException. For example, amount "3" and price "12.5" give 37.5, shown as
        // "合计￥37.50"; the total always has two decimals, so 30 shows as "合计￥30.00".
        double totalMoney = Integer.valueOf(product.getAmount()) * Double.valueOf(product.getSellprice());
        holder.totalMoney.setText("合计￥" + String.format(Locale.US, "%.2f", totalMoney));
        holder.type.setText(product.getDetailName());
        // The placeholders are set on the passed-in BitmapUtils instance itself, not per display
        // call, and are reapplied on every bind.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
        bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);
        // The image path is appended unencoded as the attachId query value of a fixed download
        // address.
        bitmapUtils.display(holder.image, "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + product.getImagePath());
        return convertView;
    }

    /**
     * Caches the row's seven views, so a recycled row skips findViewById.
     */
    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView num;
        TextView totalMoney;
        TextView totalNumber;
        TextView type;
    }
}
