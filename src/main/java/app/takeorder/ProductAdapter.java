/*
 * Builds the single product row that TakeAlreadyAdapter embeds in each order card. setData stores
 * the order Data and notifies the list. getView inflates the row once, keeps its seven views in a
 * ProductHolder on the view tag, and fills them from that order. Besides name, quantity, unit
 * price and detail name, it derives an item-count line and a line total of amount times sell
 * price. It also loads the product image through the BitmapUtils passed in.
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

public class ProductAdapter extends BaseAdapter {
    private Context context;
    private Data data;
    private BitmapUtils bitmapUtils;
    private LayoutInflater inflater;

    public ProductAdapter(Context context, BitmapUtils bitmapUtils) {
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
        // Always one row for the one stored order; getView ignores position.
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
        ProductHolder holder;
        View childView;
        if (convertView == null) {
            holder = new ProductHolder();
            // A null parent means the XML root's layout_ attributes are not applied against the
            // list.
            childView = inflater.inflate(R.layout.item_waiting_product_layout, null);
            holder.productImage = (ImageView) childView
                    .findViewById(R.id.iv_takewaiting_img);
            holder.productName = (TextView) childView
                    .findViewById(R.id.tv_product_name);
            holder.productNum = (TextView) childView
                    .findViewById(R.id.tv_product_num);
            holder.productPrice = (TextView) childView
                    .findViewById(R.id.tv_product_price);
            holder.totalMoney = (TextView) childView
                    .findViewById(R.id.tv_totalMoney);
            holder.totalNumber = (TextView) childView
                    .findViewById(R.id.tv_totalNumber);
            holder.productType = (TextView) childView
                    .findViewById(R.id.tv_product_type);
            childView.setTag(holder);
        } else {
            holder = (ProductHolder) convertView.getTag();
            childView = convertView;
        }
        holder.productName.setText(data.getName());
        holder.productNum.setText("X" + data.getAmount());
        holder.productPrice.setText("￥ " + data.getSellprice());
        // The count line reuses amount, so amount 3 gives 共3件商品.
        holder.totalNumber.setText("共" + data.getAmount() + "件商品");
        // The line total is amount times unit price; for example, amount 3 at price 12.5 gives
        // 37.5.
        double money = Integer.valueOf(data.getAmount()) * Double.valueOf(data.getSellprice());
        // Locale.US keeps the decimal separator a dot, and %.2f rounds to two places, so 37.5
        // shows as 合计￥37.50.
        holder.totalMoney.setText("合计￥" + String.format(Locale.US, "%.2f", money));
        holder.productType.setText(data.getDetailName());
        // Both placeholders are set on the BitmapUtils instance on every bind, so they also apply
        // to any later image that same instance displays.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
        bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);
        bitmapUtils.display(holder.productImage, "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + data.getImagePath());
        return childView;
    }

    static class ProductHolder {
        ImageView productImage;
        TextView productName, productNum, productPrice, totalNumber, totalMoney,productType;
    }
}
