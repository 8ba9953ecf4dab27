/*
 * Shows a single order product as one row. The row holds an image loaded through BitmapUtils from
 * a download URL built from the product's image path, plus the name, amount and price. The product
 * is one Data object set through setData, which also asks the list to redraw.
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
import com.evvonix.ooshopclient.bean.ordernew.Data;

public class ProcessingProductAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    /**
     * Read on every getView call while getCount reports one row regardless, so setData has to run
     * before the list first draws.
     */
    private Data data;

    public ProcessingProductAdapter(Context context, BitmapUtils bitmapUtils) {
        this.context = context;
        this.bitmapUtils = bitmapUtils;
        inflater = LayoutInflater.from(context);
    }

    public void setData(Data data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Always one row, matching the single product held in data.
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
        ProcessingProductViewHolder holder;
        if (convertView == null) {
            holder = new ProcessingProductViewHolder();
            convertView = inflater.inflate(R.layout.item_processing_product_layout, null);
            holder.image = (ImageView) convertView.findViewById(R.id.shopproduct_shop_img);
            holder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_product_sellprice);
            holder.sellNum = (TextView) convertView.findViewById(R.id.tv_product_sellnum);
            convertView.setTag(holder);
        } else {
            holder = (ProcessingProductViewHolder) convertView.getTag();
        }
        // The image URL is a fixed download endpoint with the product's image path appended as the
        // attachId query value.
        bitmapUtils.display(holder.image, "http://203.0.113.1/imageRoutePorxyService/download?attachId=" + data.getImagePath());
        holder.name.setText(data.getName());
        // Amount and price are shown behind a quantity label and a currency sign, each followed by
        // a space.
        holder.sellNum.setText("数量: " + data.getAmount());
        holder.price.setText("￥ " + data.getSellprice());
        return convertView;
    }

    static class ProcessingProductViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView sellNum;
    }
}
