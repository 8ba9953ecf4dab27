/*
 * List adapter that draws cashier payment records from a list given at construction, one row per
 * record. Each bind fills the operator, amount, shop and date texts, shows the note row only when
 * the record has a description, and picks a payment icon by type. It also styles the order button
 * as create or view depending on whether an order id exists. The button gets an
 * OrderButtonClickListener for the row index, which reads this adapter's package-visible items and
 * activity fields, so those must match what is on screen.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecordDataItems;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
    Activity activity;
    List<VcmAppReceivablesRecordDataItems> items;

    public PayRecordAdapter(Activity activity,
                            List<VcmAppReceivablesRecordDataItems> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list from the constructor would throw here.
        return items.size();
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
        PayRecordViewHolder holder;
        if (view == null) {
            holder = new PayRecordViewHolder();
            // Inflated without a parent, so the layout params on the row layout's root are not
            // applied.
            view = LayoutInflater.from(activity).inflate(
                    R.layout.recordcashier_list_layout, null);
            holder.operatorText = (TextView) view
                    .findViewById(R.id.recordcashier_operator_content);
            holder.payDateText = (TextView) view
                    .findViewById(R.id.recordcashier_pay_data);
            holder.payImage = (ImageView) view
                    .findViewById(R.id.recordcashier_pay_img);
            holder.payPriceText = (TextView) view
                    .findViewById(R.id.recordcashier_pay_price_content);
            holder.shopText = (TextView) view
                    .findViewById(R.id.recordcashier_shop_content);
            // 备注布局
            holder.noteLayout = (RelativeLayout) view.findViewById(R.id.rl_note);
            // 备注名称
            holder.noteText = (TextView) view.findViewById(R.id.recordcashier_note_name);
            holder.orderButton = (TextView) view.findViewById(R.id.btn_ck_order);
            // The holder is kept in the tag so recycled rows skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (PayRecordViewHolder) view.getTag();
        }
        //判断是否有备注信息
        if (!TextUtils.isEmpty(items.get(i).getDepict())) {
            holder.noteLayout.setVisibility(View.VISIBLE);
            holder.noteText.setText(items.get(i).getDepict());
        } else {
            holder.noteLayout.setVisibility(View.GONE);
        }

        holder.operatorText.setText(items.get(i).getUserName());
        holder.payPriceText.setText(items.get(i).getPayablefee());
        holder.shopText.setText(items.get(i).getOfflineShopName());
        holder.payDateText.setText(items.get(i).getUpdate_date());

        // Only these two type strings set the icon; any other type leaves the background a
        // recycled row already had.
        if ("zhifubao".equals(items.get(i).getType())) {
            holder.payImage.setBackgroundResource(R.drawable.zf_zfb);
        } else if ("weixin".equals(items.get(i).getType())) {
            holder.payImage.setBackgroundResource(R.drawable.zf_wx);
        }

        //根据订单ID判断,如果为空就显示生成订单
        if (TextUtils.isEmpty(items.get(i).getOrderid())) {
            holder.orderButton.setText("生成订单");
            holder.orderButton.setTextColor(Color.parseColor("#04a3e5"));
            holder.orderButton.setBackgroundResource(R.drawable.bg_cashier_order_selector);
        } else {
            holder.orderButton.setText("查看订单");
            holder.orderButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.orderButton.setBackgroundResource(R.drawable.bg_login_selector);
        }
        //点击后跳转的界面
        holder.orderButton.setOnClickListener(new OrderButtonClickListener(this, i));

        return view;
    }


    /**
     * Child views of one row, looked up once when the row is inflated and reused through the view
     * tag.
     */
    class PayRecordViewHolder {
        TextView operatorText;
        TextView shopText;
        TextView payDateText;
        TextView payPriceText;
        TextView extraText;     //暂无作用，备用
        ImageView payImage;
        RelativeLayout noteLayout;//备注布局
        TextView noteText;          //备注内容
        TextView orderButton; //订单状态，显示生成订单、查看订单
    }
}
