/*
 * Shows one card per entry of orders. getView reuses card views through a TakeAlreadyHolder tag
 * and shows a gift list only when the order has gift entries. It also embeds a single-row
 * ProductAdapter for the order's product and binds the detail button to an
 * OrderDetailClickListener, which calls back into openDetail. openDetail starts
 * TakeOrderDetailActivity with the order and fromTag 2.
 */
package app.takeorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.ZpProductNameAdapter;

import java.util.List;

/**
 * 已取货：2
 */
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class TakeAlreadyAdapter extends BaseAdapter {

    // Package-private so OrderDetailClickListener can read the order by position. The list
    // reference is kept as given, so later changes to it appear after notifyDataSetChanged.
    List<Data> orders;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private Activity activity;

    public TakeAlreadyAdapter(Activity activity, List<Data> orders, BitmapUtils bitmapUtils) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.orders = orders;
        this.bitmapUtils = bitmapUtils;
    }

    @Override
    public int getCount() {
        // The row count is the live size of orders.
        return orders.size();
    }

    final void openDetail(Data data) {
        Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
        intent.putExtra("data", data);
        // fromTag is 2 here and 1 in TakeWaitingAdapter.openDetail; that is the only difference
        // between the two methods.
        intent.putExtra("fromTag", 2);
        activity.startActivity(intent);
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
        TakeAlreadyHolder holder;
        View childView;
        if (convertView == null) {
            holder = new TakeAlreadyHolder();
            childView = inflater.inflate(R.layout.item_take_already, null);
            holder.commitButton = (TextView) childView.findViewById(R.id.tv_commit_right);
            holder.productList = (MyListView) childView.findViewById(R.id.mlv_products);
            holder.giftList = (MyListView) childView.findViewById(R.id.mlv_gaves);
            childView.setTag(holder);
        } else {
            holder = (TakeAlreadyHolder) convertView.getTag();
            childView = convertView;
        }
        // 此处是否有赠品
        if (orders.get(position).getOrderZpList() != null && orders.get(position).getOrderZpList().size() > 0) {
            holder.giftList.setVisibility(View.VISIBLE);
            // A new gift adapter per bind, so a recycled card never keeps the previous order's
            // gifts.
            final ZpProductNameAdapter giftAdapter = new ZpProductNameAdapter(activity);
            holder.giftList.setAdapter(giftAdapter);
            giftAdapter.setProductList(orders.get(position).getOrderZpList());
        } else {
            holder.giftList.setVisibility(View.GONE);
        }
        // A new ProductAdapter per bind. setData runs after setAdapter, and its
        // notifyDataSetChanged makes the nested list draw this order.
        final ProductAdapter productAdapter = new ProductAdapter(activity, bitmapUtils);
        holder.productList.setAdapter(productAdapter);
        productAdapter.setData(orders.get(position));
        // 详情
        holder.commitButton.setOnClickListener(new OrderDetailClickListener(this, position));
        return childView;
    }

    static class TakeAlreadyHolder {

        TextView commitButton; // 详情
        MyListView productList; // 商品详情
        MyListView giftList; // 赠品
    }

}
