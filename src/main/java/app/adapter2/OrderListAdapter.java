/*
 * Shows one order per row: status text from OrderStatusUtil, code, creation time, product name,
 * count, unit price, line total and a product image loaded through BitmapUtils. Each row gets its
 * own OrderClickListener. That listener reads the package-visible orders and activity fields to
 * open the order detail screen.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;

import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * This field is package-private so OrderClickListener can read it. The adapter keeps the
	 * caller's list and has no setter, so callers change that list and call notifyDataSetChanged
	 * themselves.
	 */
	List<Data> orders;
	private BitmapUtils bitmapUtils;
	Activity activity;

	public OrderListAdapter(BitmapUtils bitmapUtils,List<Data> orders, Activity activity) {
		this.bitmapUtils=bitmapUtils;
		this.orders = orders;
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// There is no null check here, so orders must be non-null.
		return orders.size();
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
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_crm_order_list, parent, false);

			holder.commitDate = (TextView) convertView.findViewById(R.id.waitting_refund_commit_data);
			holder.codeText = (TextView) convertView.findViewById(R.id.waitting_refund_order_code_content);
			holder.orderDateText = (TextView) convertView.findViewById(R.id.waitting_refund_place_an_order_data_content);
			holder.stateText = (TextView) convertView.findViewById(R.id.waitting_refund_state_content);
			holder.commitDateText = (TextView) convertView.findViewById(R.id.waitting_refund_commit_data_content);
			holder.productImage = (ImageView) convertView.findViewById(R.id.iv_takewaiting_img);
			holder.productNameText = (TextView) convertView.findViewById(R.id.tv_product_name);
			holder.productCountText = (TextView) convertView.findViewById(R.id.tv_product_num);
			holder.productPriceText = (TextView) convertView.findViewById(R.id.tv_product_price);
			holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_totalMoney);
			holder.totalCountText = (TextView) convertView.findViewById(R.id.tv_totalNumber);
			holder.productTypeText = (TextView) convertView.findViewById(R.id.tv_product_type);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// The commit date view and the order date view both show getCreate_date.
		holder.stateText.setText(OrderStatusUtil.getOrderStatusText(orders.get(position).getState()));
		holder.codeText.setText(orders.get(position).getCode());
		holder.commitDateText.setText(orders.get(position).getCreate_date());
		holder.orderDateText.setText(orders.get(position).getCreate_date());
		holder.productNameText.setText(orders.get(position).getName());
		// The amount appears twice: as X2 beside the product, and as 共2件商品 (2 items in total) in
		// the footer.
		holder.productCountText.setText("X" + orders.get(position).getAmount());
		holder.productPriceText.setText("￥ " + orders.get(position).getSellprice());
		holder.totalCountText.setText("共" + orders.get(position).getAmount() + "件商品");
		// Both values go through Integer.valueOf and Double.valueOf, so a non-numeric value throws
		// and the row is not built. The total prints with two fixed
		// decimals: 2 × 19.9 shows 39.80.
		double total = (Integer.valueOf(orders.get(position).getAmount()) * Double.valueOf(orders.get(position).getSellprice()));
		// Locale.US keeps the decimal separator a dot whatever the device locale.
		holder.totalPriceText.setText("合计￥" + String.format(Locale.US, "%.2f", total));
		holder.productTypeText.setText(orders.get(position).getDetailName());
		bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
		// The image URL is a fixed download endpoint with getImagePath appended as attachId. A
		// null path becomes the text null.
		String url = "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + orders.get(position).getImagePath();
		bitmapUtils.display(holder.productImage, url);
		// A new listener is set on each bind and replaces the one a recycled view had, so a click
		// always uses this row's position.
		convertView.setOnClickListener(new OrderClickListener(this, position));
		return convertView;
	}

	static class ViewHolder {
		TextView commitDate;
		TextView orderDateText;
		TextView codeText;
		TextView commitDateText;
		TextView stateText;
		ImageView productImage;
		TextView productNameText;
		TextView productCountText;
		TextView productPriceText;
		TextView productTypeText;
		TextView totalPriceText;
		TextView totalCountText;

	}
}
