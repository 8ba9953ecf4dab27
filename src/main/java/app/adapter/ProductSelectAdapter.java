/*
 * List adapter for picking one product from a list given through setProducts; the highlighted row
 * is the index passed to the constructor, and nothing in this class changes it later. Each bind
 * loads the product image through the shared BitmapUtils, shows the base price struck through and
 * the sell price with a yuan sign, and builds a label from the specification name and detail
 * names. The selected row gets a grey background and a different marker image. Every field a row
 * sets is set on every bind, so recycled rows carry nothing over.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.bean.product.ProductSpecifications;

import java.util.List;

public class ProductSelectAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * -1 matches no list index, meaning no row is highlighted; the constructor argument always
     * overwrites it.
     */
    private int selectedIndex = -1;

    private List<ProductDataProductList> products;

    private BitmapUtils imageLoader;

    public ProductSelectAdapter(Context context, BitmapUtils imageLoader, int selectedIndex) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setProducts(List<ProductDataProductList> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows until setProducts supplies a list.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductSelectViewHolder holder;
        if (view == null) {
            holder = new ProductSelectViewHolder();
            // Inflating with the parent and attachToRoot false applies the parent's layout params
            // without adding the view to it.
            view = inflater.inflate(R.layout.item_selectpayproduct, viewGroup, false);
            holder.productImage = (ImageView) view.findViewById(R.id.iv_product_img);
            holder.selectedImage = (ImageView) view.findViewById(R.id.iv_product_selected);
            holder.basePriceText = (TextView) view.findViewById(R.id.tv_product_baseprice);
            holder.nameText = (TextView) view.findViewById(R.id.tv_product_name);
            holder.sellPriceText = (TextView) view.findViewById(R.id.tv_product_sellprice);
            holder.colorText = (TextView) view.findViewById(R.id.tv_product_color);
            holder.container = (LinearLayout) view.findViewById(R.id.ll_selectpayproduct);

            view.setTag(holder);
        } else {
            holder = (ProductSelectViewHolder) view.getTag();
        }

        // Default and failure images are set on the shared loader before each display call, so
        // they also hold for any later request using the same loader.
        imageLoader.configDefaultLoadingImage(R.drawable.oo_mall);
        imageLoader.configDefaultLoadFailedImage(R.drawable.oo_mall);
        // The image URL is a fixed endpoint with the product's image path appended as the attachId
        // query value.
        imageLoader.display(holder.productImage,
                "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + products.get(i).getProductImagePath());

        holder.basePriceText.setText("￥" + products.get(i).getProductBaseprice());

        // setFlags replaces the paint's whole flag set with just the strike-through flag rather
        // than adding it to the existing flags.
        holder.basePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.sellPriceText.setText("￥" + products.get(i).getProductSellPrice());
        holder.nameText.setText(products.get(i).getProductName());
        List<ProductDetailWait> detailWait = products.get(i).getDetailWait();
        ProductSpecifications specifications = products.get(i).getSpecifications();
        // Example: a specification named Colour with details Red and Blue gives
        // "Colour分类:Red\r\rBlue\r\r", since every detail, the last one included, is followed by
        // two carriage returns; with no details the text is cleared.
        if (detailWait != null && detailWait.size() >= 1) {
            StringBuffer sb = new StringBuffer();
            // A missing specification or name only drops the prefix, so the label starts at 分类:.
            if (specifications != null && specifications.getName() != null)
                sb.append(specifications.getName());
            sb.append("分类:");
            for (int j = 0; j < detailWait.size(); j++) {
                sb.append(detailWait.get(j).getName());
                sb.append("\r\r");
            }
            holder.colorText.setText(sb.toString());
        } else {
            holder.colorText.setText("");
        }

        // Both branches set the background and the marker so a recycled row loses the previous
        // highlight; #00000000 is fully transparent.
        if (selectedIndex == i) {
            holder.container.setBackgroundColor(Color.parseColor("#f0f0f0"));
            holder.selectedImage.setImageResource(R.drawable.awwew2133);
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#00000000"));
            holder.selectedImage.setImageResource(R.drawable.awe123123);
        }
        return view;
    }

    static class ProductSelectViewHolder {
        ImageView productImage, selectedImage;
        TextView nameText, sellPriceText, basePriceText, colorText;
        LinearLayout container;
    }
}
