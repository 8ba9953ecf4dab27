/*
 * Lists product variants with editable stock and price fields. The variants as shown are kept in
 * products, and the edited values go into a separate copy, backupProducts. Each row's holder
 * attaches one stock watcher and one price watcher when the row is first inflated. getView then
 * updates only the label, the hints and the holder's position, so the watchers write into the
 * backup entry of whichever product the row currently shows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;

import java.util.List;

public class ProductColorAdapter extends BaseAdapter {
    /**
     * Package-visible so the watchers can read the original values when a field is cleared.
     */
    List<ProductDetailWait> products;
    List<ProductDetailWait> backupProducts;
    private Context context;
    private LayoutInflater inflater;

    public ProductColorAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Package access for the watchers; it returns the list object itself, so their setter calls
     * change the copy in place.
     */
    List<ProductDetailWait> getBackupProducts() {
        return backupProducts;
    }

    /**
     * backupProducts is a copy of products: the watchers write typed values into the copy, and a
     * cleared field takes its value back from products.
     */
    public void setProducts(List<ProductDetailWait> products) {
        this.products = products;
        // Serializing to JSON and parsing back builds new ProductDetailWait objects with the same
        // field values, independent of the objects in products.
        backupProducts = JSON.parseArray(JSON.toJSONString(products), ProductDetailWait.class);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductColorViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_color_layout, null);
            holder = new ProductColorViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductColorViewHolder) convertView.getTag();
        }
        holder.colorView.setText(products.get(position).getName());
        // Stock and price appear as hints, so an empty field shows the original value that the
        // watchers fall back to.
        holder.countEdit.setHint(products.get(position).getStore());
        holder.priceEdit.setHint(products.get(position).getSellprice());
        // Updated on every bind so the watchers, created once per row, target the product now
        // shown.
        holder.position = position;
        return convertView;
    }

    /**
     * A non-static inner class, so it can capture the enclosing adapter in its adapter field.
     */
    class ProductColorViewHolder {
        ProductColorAdapter adapter;
        EditText countEdit;
        EditText priceEdit;
        TextView colorView;
        int position;

        public ProductColorViewHolder(View view) {
            adapter = ProductColorAdapter.this;
            countEdit = (EditText) view.findViewById(R.id.ed_count);
            priceEdit = (EditText) view.findViewById(R.id.ed_price);
            colorView = (TextView) view.findViewById(R.id.tv_color);
            // Watchers are added only in this constructor, once per inflated row; adding them in
            // getView would stack a new pair on every rebind.
            countEdit.addTextChangedListener(new StoreTextWatcher(ProductColorViewHolder.this));
            priceEdit.addTextChangedListener(new PriceTextWatcher(ProductColorViewHolder.this));
        }
    }

}
