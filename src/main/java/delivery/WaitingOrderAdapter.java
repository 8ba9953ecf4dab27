/*
 * Binds a list of orders waiting to be shipped: each row shows buyer, order code, date and
 * recipient details, plus nested gift and product lists. A row's detail button opens the order
 * detail screen, and its deliver button opens a bottom popup with logistics company and waybill
 * number inputs. deliverOrder sends the shipment as a JSON POST that carries the session token,
 * and the reply goes to a callback. The row listeners, popup listeners and callback are each built
 * with this adapter, and the popup's input fields are stored on the adapter.
 */
package delivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.fragment.delivery.WaitingDeliveryFragment;

import app.adapter.ZpListAdapter;
import app.takeorder.WaitingProductAdapter;
import com.evvonix.ooshopclient.session.UserSession;

import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * Covers the null-root inflations in getView and showDeliverDialog, and the touch-accessibility
 * lint check.
 */
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class WaitingOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    // Only used to size the delivery popup, not the list rows.
    private int itemWidth, itemHeight;
    Activity activity;
    WaitingDeliveryFragment fragment;
    // Held exactly as passed, not copied; getCount and getView read it on every call.
    List<Data> orders;
    private HttpUtils httpUtils;
    private BitmapUtils bitmapUtils;
    // Reassigned on each showDeliverDialog call, so they always point at the inputs of the most
    // recently opened popup; package access lets same-package classes read them.
    EditText logisticsCompanyInput;
    EditText waybillNumberInput;

    public WaitingOrderAdapter(WaitingDeliveryFragment fragment, int itemWidth, int itemHeight, Activity activity,
                               List<Data> orders, BitmapUtils bitmapUtils, HttpUtils httpUtils) {
        super();
        this.itemWidth = itemWidth;
        this.fragment = fragment;
        inflater = LayoutInflater.from(activity);
        this.itemHeight = itemHeight;
        this.activity = activity;
        this.orders = orders;
        this.httpUtils = httpUtils;
        this.bitmapUtils = bitmapUtils;
    }

    // putExtra with a Data value compiles only because Data is Serializable or Parcelable; the
    // order travels under "data" alongside a fixed fromTag.
    final void openOrderDetail(Data data) {
        Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
        intent.putExtra("fromTag", 6);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    final void showDeliverDialog(Data data) {
        View dialogView = inflater.inflate(R.layout.dialog_delivery_detail, null);
        // The popup is sized with the adapter's itemWidth and itemHeight rather than wrapping its
        // content.
        final PopupWindow dialogWindow = new PopupWindow(dialogView, itemWidth, itemHeight);
        logisticsCompanyInput = (EditText) dialogView.findViewById(R.id.ed_logistics_company);
        waybillNumberInput = (EditText) dialogView.findViewById(R.id.ed_waybill_number);
        TextView confirm = (TextView) dialogView.findViewById(R.id.tv_deliver_confirm);
        TextView cle = (TextView) dialogView.findViewById(R.id.tv_deliver_cancle);
        dialogWindow.setOutsideTouchable(true);
        // Giving the popup a background, together with outside-touchable, lets a tap outside it
        // dismiss it; focusable lets the EditTexts take keyboard input.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setFocusable(true);
        dialogWindow.setAnimationStyle(R.style.pay_tip_anim);
        // The list view is used only as the anchor for the window token; Gravity.BOTTOM with zero
        // offsets pins the popup to the bottom edge.
        dialogWindow.showAtLocation((View) activity.findViewById(R.id.mlv_delivery_waitings), Gravity.BOTTOM, 0, 0);
        dialogWindow.update();

        // Listeners are attached after showing; each gets the adapter and popup, and confirm also
        // gets the order being shipped.
        confirm.setOnClickListener(new DeliverConfirmListener(this, dialogWindow, data));
        cle.setOnClickListener(new DeliverDialogCancelListener(this, dialogWindow));
    }

    // The body is
    // {"data":{"orderId","logisticsId":companyCode,"logisticsNo":waybillNumber},"token":...}, with
    // companyCode as the logistics id.
    protected void deliverOrder(String logisticsCompanyName, String waybillNumber, final PopupWindow dialogWindow, Data data, String companyCode) {
        try {
            RequestParams params = new RequestParams();
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("orderId", data.getOrderId());
            json.put("logisticsId", companyCode);
            json.put("logisticsNo", waybillNumber);
            jsonObject.put("data", json);
            jsonObject.put("token", UserSession.token);
            // UTF-8 is used both to encode the bytes and in the content-encoding header, so
            // non-ASCII input is sent intact.
            StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            params.setBodyEntity(entity);
            // Sent asynchronously; this method returns before any reply, and the callback receives
            // the adapter and popup.
            httpUtils.send(HttpRequest.HttpMethod.POST,
                    "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderDeliverGoods", params,
                    new DeliverResponseCallback(this, dialogWindow));
        } catch (Exception e) {
            // Any failure while building the request is only printed; no request is sent and the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns no item and a fixed id of 0, so rows are tied to orders only by the position
        // captured in the click listeners.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int arg0, View view, ViewGroup arg2) {
        // Rows are recycled: a new view gets its holder stored as a tag, and a reused view takes
        // the holder back from it.
        WaitingViewHolder holder;
        if (view == null) {
            holder = new WaitingViewHolder();
            view = inflater.inflate(R.layout.item_delivery_waiting, null);
            holder.buyerText = (TextView) view.findViewById(R.id.tv_buyer);
            holder.detailButton = (TextView) view.findViewById(R.id.tv_commit_center);
            holder.deliverButton = (TextView) view.findViewById(R.id.tv_commit_right);
            holder.addressText = (TextView) view.findViewById(R.id.tv_del_loc);
            holder.recipientText = (TextView) view.findViewById(R.id.tv_del_name);
            holder.mobileText = (TextView) view.findViewById(R.id.tv_del_phone);
            holder.orderCodeText = (TextView) view.findViewById(R.id.tv_order_code);
            holder.orderDateText = (TextView) view.findViewById(R.id.tv_order_date);

            holder.giftList = (ListView) view.findViewById(R.id.mlv_gaves);
            holder.productList = (ListView) view.findViewById(R.id.mlv_products);
            view.setTag(holder);
        } else {
            holder = (WaitingViewHolder) view.getTag();
        }
        holder.buyerText.setText(orders.get(arg0).getNick_name());
        holder.orderCodeText.setText(orders.get(arg0).getCode());
        holder.orderDateText.setText(orders.get(arg0).getCreate_date());

        holder.recipientText.setText(orders.get(arg0).getRecipients());
        holder.mobileText.setText(orders.get(arg0).getMobile());
        holder.addressText.setText(orders.get(arg0).getAddress());

        //添加赠品和商品   赠品可能为null
        if (orders.get(arg0).getOrderZpList() != null && orders.get(arg0).getOrderZpList().size() > 0) {
            // A fresh gift adapter is made on each bind and given the gift list with the mode
            // value 1.
            ZpListAdapter adapter = new ZpListAdapter(activity, bitmapUtils);
            holder.giftList.setVisibility(View.VISIBLE);
            holder.giftList.setAdapter(adapter);
            adapter.setProductList(orders.get(arg0).getOrderZpList(), 1);
        } else {
            // Hiding the list stops a recycled row from showing a previous order's gifts.
            holder.giftList.setVisibility(View.GONE);
        }
        // The product adapter gets the whole order, not just its product list.
        WaitingProductAdapter productAdapter = new WaitingProductAdapter(activity, bitmapUtils);
        holder.productList.setAdapter(productAdapter);
        productAdapter.setProduct(orders.get(arg0));

        // New listeners on each bind capture the current position, so a recycled row's buttons act
        // on the order now shown.
        holder.deliverButton.setOnClickListener(new WaitingDeliverClickListener(this, arg0));
        holder.detailButton.setOnClickListener(new WaitingDetailClickListener(this, arg0));
        return view;
    }

    // Caches the row's child views so findViewById runs only when a row is first inflated.
    static class WaitingViewHolder {
        TextView orderCodeText;
        TextView orderDateText;
        TextView buyerText;
        TextView recipientText;
        TextView mobileText;
        TextView addressText;
        TextView detailButton;
        TextView deliverButton;
        ListView giftList;
        ListView productList;
    }
}
