/*
 * Shows in-person-payment orders as list rows, every row labelled as a delivery order. getView
 * inflates the shared item_orders_delivery layout only for new rows. On every bind it fills the
 * texts from the DeliveryOrdersData at that position, loads the picture through the shared
 * BitmapUtils and shows or hides the category line.
 */
package delivery2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.face.DeliveryOrdersData;

import java.util.List;

public class SelfPickupOrderListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private BitmapUtils bitmapUtils;
    private Activity activity;
    /**
     * The caller's list, read on every call; it must not be null, because getCount takes its size
     * without a check.
     */
    private List<DeliveryOrdersData> orders;


    public SelfPickupOrderListAdapter(BitmapUtils bitmapUtils, List<DeliveryOrdersData> orders, Activity activity) {
        this.bitmapUtils = bitmapUtils;
        this.orders = orders;
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }


    @Override
    public int getCount() {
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
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflating and view lookup
        // happen only when no view is passed in.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_orders_delivery, null);
            holder.time = (TextView) convertView.findViewById(R.id.tv_orders_time);
            holder.type = (TextView) convertView.findViewById(R.id.tv_orders_type);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_orders_delivery_img);
            holder.detailContent = (TextView) convertView.findViewById(R.id.tv_detail_content);
            holder.color = (TextView) convertView.findViewById(R.id.tv_orders_color);
            holder.payMoney = (TextView) convertView.findViewById(R.id.tv_pay_money);
            holder.productPayNum = (TextView) convertView.findViewById(R.id.tv_orders_productpaynum);
            holder.productPay = (TextView) convertView.findViewById(R.id.tv_orders_productpay);
            holder.store = (TextView) convertView.findViewById(R.id.tv_orders_store);
            holder.operator = (TextView) convertView.findViewById(R.id.tv_orders_operator);
            holder.productNum = (TextView) convertView.findViewById(R.id.tv_productnum);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The labels read order date, store and operator; prices get a yuan sign in front, so a
        // product price of 8 shows as ￥8.
        holder.time.setText("下单日期：" + orders.get(position).getCreate_date());
        holder.type.setText("面付送货订单");
        holder.detailContent.setText(orders.get(position).getProductName());
        holder.payMoney.setText("￥" + orders.get(position).getProductPrice());
        // The amount is shown twice: an amount of 4 gives 共4件商品 实付 (4 items in all, paid) here and
        // ×4 in the count field below.
        holder.productPayNum.setText("共" + orders.get(position).getAmount() + "件商品 实付");
        holder.productPay.setText("￥" + orders.get(position).getPayablefee());
        holder.store.setText("门店：" + orders.get(position).getShopname());
        holder.operator.setText("操作人：" + orders.get(position).getOperator());
        holder.productNum.setText("×" + orders.get(position).getAmount());

        // The load-failure image is set on the shared BitmapUtils on every bind, so the setting
        // lives on that shared instance; display then loads the image whose middle_imagePath value
        // is appended as attachId.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
        bitmapUtils.display(holder.image, "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + orders.get(position).getMiddle_imagePath());


        // TextUtils.isEmpty treats null and "" alike. With no detail name the category line is
        // cleared and set to GONE, so a recycled row does not show the last order's category;
        // otherwise it shows 分类 (category) and the name.
        if (!TextUtils.isEmpty(orders.get(position).getDetailName())) {
            holder.color.setText("分类：" + orders.get(position).getDetailName());
            holder.color.setVisibility(View.VISIBLE);
        } else {
            holder.color.setText("");
            holder.color.setVisibility(View.GONE);
        }


        return convertView;
    }


    private class ViewHolder {
        public ImageView image;
        public TextView time, type, detailContent, color, payMoney, productPay, productPayNum, operator, store, productNum;
    }
}
