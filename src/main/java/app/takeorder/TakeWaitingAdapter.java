/*
 * Adapter that renders a list of orders waiting for customer pickup and lets staff confirm each
 * one with a pickup code. getView builds every row with a gift list and a product list. Each row
 * binds a detail button, which opens the detail screen through openDetail, and a verify button,
 * which opens the numeric keypad through showCodeDialog. The keypad listeners receive this
 * adapter, so they share the popupWindow and codeBuffer fields. verifyPickupCode sends the entered
 * code to the server and hands the reply to PickupCodeCallback.
 */
package app.takeorder;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.TakeOrderDetailActivity;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.view.MyListView;

import app.adapter.ZpListAdapter;

import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 待取货：1
 */
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class TakeWaitingAdapter extends BaseAdapter {


    // Used both for inflating row layouts in getView and for inflating the keypad layout in
    // showCodeDialog.
    private LayoutInflater inflater;
    private HttpUtils httpUtils;
    private BitmapUtils bitmapUtils;
    Activity activity;
    // itemWidth and itemHeight are used only as the keypad popup's width and height, not as row
    // dimensions.
    private int itemWidth;
    private int itemHeight;
    // 数字键盘弹出窗口
    PopupWindow popupWindow;
    // 输入数字的缓存
    StringBuffer codeBuffer;
    // 待取货订单列表
    List<Data> orders;

    // The adapter keeps the caller's list rather than a copy, so getCount and getView always
    // reflect its current contents; a null list would fail on the first getCount.
    public TakeWaitingAdapter(HttpUtils httpUtils, Activity activity, int itemWidth, int itemHeight, List<Data> orders, BitmapUtils bitmapUtils) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.httpUtils = httpUtils;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        // A single buffer is created per adapter, so typed digits persist across popups unless a
        // listener clears it.
        codeBuffer = new StringBuffer();
        this.orders = orders;
        this.bitmapUtils = bitmapUtils;
    }

    @Override
    public int getCount() {
        // Row count follows the order list directly; an empty list shows no rows.
        return orders.size();
    }

    // Opens the detail screen with the order and fromTag 1, where 1 matches the waiting-for-pickup
    // status in the class comment. Data must be Parcelable or Serializable for putExtra to accept
    // it.
    final void openDetail(Data data) {
        Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("fromTag", 1);
        activity.startActivity(intent);
    }

    // Each call builds a fresh popup and overwrites the popupWindow field, so listeners always see
    // the most recently opened keypad.
    final void showCodeDialog(Data data) {
        // 数字键盘
        View dialogView = inflater.inflate(R.layout.dialog_num_code2take, null);
        popupWindow = new PopupWindow(dialogView, itemWidth, itemHeight);
        EditText codeField = (EditText) dialogView.findViewById(R.id.et_code);
        TextView pad0 = (TextView) dialogView.findViewById(R.id.tv_0);
        TextView pad1 = (TextView) dialogView.findViewById(R.id.tv_1);
        TextView pad2 = (TextView) dialogView.findViewById(R.id.tv_2);
        TextView pad3 = (TextView) dialogView.findViewById(R.id.tv_3);
        TextView pad4 = (TextView) dialogView.findViewById(R.id.tv_4);
        TextView pad5 = (TextView) dialogView.findViewById(R.id.tv_5);
        TextView pad6 = (TextView) dialogView.findViewById(R.id.tv_6);
        TextView pad7 = (TextView) dialogView.findViewById(R.id.tv_7);
        TextView pad8 = (TextView) dialogView.findViewById(R.id.tv_8);
        TextView pad9 = (TextView) dialogView.findViewById(R.id.tv_9);
        TextView clearButton = (TextView) dialogView.findViewById(R.id.tv_clear);
        ImageView deleteButton = (ImageView) dialogView.findViewById(R.id.iv_del);
        RelativeLayout submitLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_commit);
        // A background drawable must be set for the outside-touch dismissal to take effect, and
        // focusability lets the popup receive input.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pay_tip_anim);
        // Anchors the popup at the bottom of the activity's ll_take_contains view, so this adapter
        // can only be used in an activity whose layout contains that id.
        popupWindow.showAtLocation((View) activity.findViewById(R.id.ll_take_contains), Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        // Each listener receives this adapter and the code field, letting it read the shared
        // buffer and popup and update the displayed code.
        codeField.addTextChangedListener(new PriceTextWatcher(this,codeField));
        codeField.setOnTouchListener(new PadTouchListener(this,codeField));
        pad0.setOnClickListener(new Pad0ClickListener(this,codeField));
        pad1.setOnClickListener(new Pad1ClickListener(this,codeField));
        pad2.setOnClickListener(new Pad2ClickListener(this,codeField));
        pad3.setOnClickListener(new Pad3ClickListener(this,codeField));
        pad4.setOnClickListener(new Pad4ClickListener(this,codeField));
        pad5.setOnClickListener(new Pad5ClickListener(this,codeField));
        pad6.setOnClickListener(new Pad6ClickListener(this,codeField));
        pad7.setOnClickListener(new Pad7ClickListener(this,codeField));
        pad8.setOnClickListener(new Pad8ClickListener(this,codeField));
        pad9.setOnClickListener(new Pad9ClickListener(this,codeField));
        clearButton.setOnClickListener(new PadClearListener(this,codeField));
        deleteButton.setOnClickListener(new PadDeleteListener(this,codeField));
        // 提交
        submitLayout.setOnClickListener(new PadSubmitListener(this,data));
        // 添加底部弹出窗口关闭监听
        popupWindow.setOnDismissListener(new PadDismissListener(this));
    }

    /**
     * 验证自提码
     *
     * @param data
     */
    public void verifyPickupCode(Data data, String pickupCode) {
        String url = "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderSincePair";
        try {
            // Builds the body {"data":{"orderid":...,"pickupcode":...},"token":...}, with the
            // token taken from the current user session.
            RequestParams params = new RequestParams();
            JSONObject obj = new JSONObject();
            JSONObject detail = new JSONObject();
            detail.put("orderid", data.getOrderId());
            detail.put("pickupcode", pickupCode);
            obj.put("data", detail);
            obj.put("token", com.evvonix.ooshopclient.session.UserSession.token);
            // Encodes the body as UTF-8 and labels it application/json, so the server receives the
            // exact JSON text.
            StringEntity entity = new StringEntity(obj.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            params.setBodyEntity(entity);
            // xUtils sends the request asynchronously, so this method returns before any reply
            // arrives; PickupCodeCallback gets the order to act on the result.
            httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new PickupCodeCallback(this,data));
        } catch (Exception e) {
            // Any failure while building the request is only printed; no request is sent and the
            // caller is not told.
            e.printStackTrace();
        }
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View holder pattern: lookups happen only when a row is first inflated and are reused on
        // recycled rows.
        TakeWaitingHolder holder;
        View childView;
        if (convertView == null) {
            holder = new TakeWaitingHolder();
            childView = inflater.inflate(R.layout.item_take_waiting, null);
            holder.commitCenterText = (TextView) childView.findViewById(R.id.tv_commit_center);
            holder.commitRightText = (TextView) childView.findViewById(R.id.tv_commit_right);
            holder.giftList = (MyListView) childView.findViewById(R.id.mlv_gaves);
            holder.productList = (MyListView) childView.findViewById(R.id.mlv_products);
            childView.setTag(holder);
        } else {
            // Recycled rows keep their holder, and their click listeners are replaced below with
            // the current position.
            holder = (TakeWaitingHolder) convertView.getTag();
            childView = convertView;
        }
        // 详情
        holder.commitCenterText.setOnClickListener(new WaitingDetailClickListener(this,position));
        // 验证自提码,弹出提交自提码的PopupWindow
        holder.commitRightText.setOnClickListener(new WaitingShowDialogListener(this,position));
        // 此处是否有赠品
        if (orders.get(position).getOrderZpList() != null && orders.get(position).getOrderZpList().size() > 0) {
            // The gift list appears only when the order has a non-null, non-empty gift list;
            // otherwise it is set to GONE, so a recycled row cannot keep showing an earlier
            // order's gifts.
            holder.giftList.setVisibility(View.VISIBLE);
            // A new gift adapter is created on every bind and given the order's gift list with
            // mode 1.
            final ZpListAdapter giftAdapter = new ZpListAdapter(activity, bitmapUtils);
            holder.giftList.setAdapter(giftAdapter);
            giftAdapter.setProductList(orders.get(position).getOrderZpList(), 1);
        } else {
            holder.giftList.setVisibility(View.GONE);
        }
        // Products also get a new adapter on every bind, fed the whole order rather than a product
        // list.
        final WaitingProductAdapter productAdapter = new WaitingProductAdapter(activity, bitmapUtils);
        holder.productList.setAdapter(productAdapter);
        productAdapter.setProduct(orders.get(position));
        return childView;
    }

    // Only commitCenterText, commitRightText, giftList and productList are assigned in getView;
    // the remaining fields are never set.
    static class TakeWaitingHolder {
        LinearLayout infoLayout;
        TextView statusText, nameText, priceText, countText, totalText,
                commitCenterText, commitRightText, remarkText,
                addressText, timeText, codeText;
        ImageView leftIcon, rightIcon;
        MyListView giftList;
        MyListView productList;
    }
}
