/*
 * Shows the detail screen for one buyer order. The order passed as the Intent's "data" extra fills
 * the product, price and buyer views. The "fromTag" extra decides which status, pickup, delivery
 * and refund sections are visible. A JSON POST with the order's ids asks for wait-order data. The
 * BaseActivity hooks share state through fields: setListeners looks up every view, and loadData
 * sets the order beans, so views must be found before initTitle or loadData use them. The title's
 * right action prints a plain-text receipt through the first paired Bluetooth printer, built from
 * the same order fields.
 */
package com.evvonix.ooshopclient.activity.home;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.activity.product.DeliveryDetailActivity;
import com.evvonix.ooshopclient.activity.product.RefundDetailActivity;
import com.evvonix.ooshopclient.bean.cashier.Glass;
import com.evvonix.ooshopclient.bean.cashier.OrderWait;
import com.evvonix.ooshopclient.bean.face.DeliveryOrdersData;
import com.evvonix.ooshopclient.bean.ordernew.Data;
import com.evvonix.ooshopclient.bean.take.VcmOrderWaitDataOrderWait;
import com.evvonix.ooshopclient.utils.OrderStatusUtil;
import com.evvonix.ooshopclient.utils.ReceiptFormatUtil;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 买家自提 - 订单详情 Activity
 */
public class TakeOrderDetailActivity extends BaseActivity {

    /**
     * View references below are all assigned in setListeners; until it runs they are null and any
     * setText or setVisibility on them throws.
     */
    private ImageView productImage;
    private TextView pickAddressText;
    private TextView pickDateText;
    private TextView dateText;
    private TextView orderNumberText;
    private TextView buyerText;
    private TextView totalPriceText;
    private TextView payText;
    private TextView reduceText;
    private TextView discountText;
    private TextView postageText;
    private ImageView redIntoImage;
    private TextView redIntoText;
    private RelativeLayout refundDetailLayout;
    private LinearLayout pickupDetailLayout;
    private LinearLayout containsPickupLayout;
    private LinearLayout containsDeliveryLayout;
    private LinearLayout postageContainsLayout;
    private TextView deliveryNameText;
    private TextView deliveryPhoneText;
    private TextView deliveryLocText;
    private TextView postageWayText;
    private ImageView postageBlueImage;
    private TextView postageBlueText;
    private TextView postageTimeText;
    private TextView postageNameText;
    private TextView postageCodeText;
    private LinearLayout glassDataLayout;
    private TextView leftSphText;
    private TextView rightSphText;
    private TextView leftCylText;
    private TextView rightCylText;
    private TextView leftAxText;
    private TextView rightAxText;
    private TextView pdText;
    private TextView rightBcText;
    private TextView leftVaText;
    private TextView rightVaText;
    LinearLayout dialogLayout;//未加载出提示
    TextView tipText;//错误提示
    ScrollView scrollView;//正常布局
    /**
     * Order read from the Intent's "data" extra in loadData; the header views, the receipt and
     * both click targets read it, so it must be set before printing or tapping.
     */
    private Data order;
    /**
     * Created empty in loadData and only read by buildTicketText, where empty phone and message
     * fields are skipped.
     */
    private OrderWait orderWait;
    /**
     * Also created empty in loadData; buildTicketText adds the colour row only when its detail
     * name is non-empty.
     */
    private DeliveryOrdersData deliveryOrders;
    private LinearLayout statusLayout;
    private TextView alreadyStatusText;
    private RelativeLayout pickDateLayout;
    private TextView statusText;
    private TextView productNameText;
    private TextView productTypeText;
    private TextView totalMoneyText;
    private TextView totalNumberText;
    /**
     * 显示眼镜验光数据
     */
    void showGlassData(Glass g) {
        // A non-null bean shows the prescription block and copies each left and right value into
        // its own TextView, one getter per view.
        if (g != null) {
            glassDataLayout.setVisibility(View.VISIBLE);
            leftSphText.setText(g.getLe_sph());
            rightSphText.setText(g.getRe_sph());
            leftCylText.setText(g.getLe_cyl());
            rightCylText.setText(g.getRe_cyl());
            leftAxText.setText(g.getLe_ax());
            rightAxText.setText(g.getRe_ax());
            pdText.setText(g.getPd());
            rightBcText.setText(g.getRe_bc());
            leftVaText.setText(g.getLe_va());
            rightVaText.setText(g.getRe_va());
        } else {
            // A null bean hides the whole block with GONE, so it takes no layout space and its old
            // values are never shown.
            glassDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the body {"data":{"offlineId","orderId"},"token"} and posts it; the request runs
     * asynchronously and the result goes to TakeOrderDetailCallback, not back to this method.
     */
    private void requestOrderWait(String orderStartus, String offlineId, String orderId, String token) {
        try {
            RequestParams params = new RequestParams();
            JSONObject jsonObject = new JSONObject();
            JSONObject params1 = new JSONObject();
            // Both ids go under the nested "data" object, while the token sits at the top level
            // beside it.
            params1.put("offlineId", offlineId);
            params1.put("orderId", orderId);
            jsonObject.put("data", params1);
            // The token sent is the session-wide UserSession.token value.
            jsonObject.put("token", UserSession.token);
            // The JSON text is encoded as UTF-8 and marked application/json, so the Chinese text
            // and ids reach the server as JSON bytes.
            StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
            entity.setContentEncoding("UTF-8");
            entity.setContentType("application/json");
            params.setBodyEntity(entity);
            // xUtils send returns at once; the response is handled later on the callback, so the
            // views filled in loadData appear before any wait-order data.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/order/vcmOrderWait", params, new TakeOrderDetailCallback(this));
        } catch (Exception e) {
            // Any failure building or sending the request is only printed; the screen keeps the
            // data it already has and shows no message.
            e.printStackTrace();
        }
    }

    /**
     * 打印小票
     */
    private void printTicket() {
        // Each failure case stops with a toast: Bluetooth off, no paired device, or a failed
        // connection; printing starts only when all three checks pass.
        if (BluetoothPrinterHelper.isBluetoothEnabled()) {
            List<BluetoothDevice> deviceList = BluetoothPrinterHelper.getPairedDevices();
            // An empty paired list gives the "select a paired printer" toast rather than an index
            // error on get(0).
            if (deviceList.size() <= 0) {
                ToastUtils.show("请选择配对的蓝牙打印机！", this);
            } else {
                // Only the first paired device is tried, with no device choice; if it is not a
                // printer the connect or the print fails.
                if (BluetoothPrinterHelper.connect(deviceList.get(0))) {
                    BluetoothPrinterHelper.printText(buildTicketText(), this);
                } else {
                    ToastUtils.show("设备连接异常！", this);
                }
            }
        } else {
            ToastUtils.show("请打开蓝牙！", this);
        }
    }


    /**
     * Fills the payment section from a wait-order bean; each branch changes its view only when its
     * condition holds, so otherwise the text from the layout stays.
     */
    protected void bindOrderWait(VcmOrderWaitDataOrderWait order) {
        productTypeText.setText(order.getName());
        pickDateText.setText(order.getFinish_date());
        // Only coupon status "used" writes the discount line: value "5" gives "-￥ 5", and an empty
        // value clears the text. "unused" and other statuses leave it as it was.
        if ("used".equals(order.getCoupon_status())) {
            if (TextUtils.isEmpty(order.getMount_value())) {
                discountText.setText("");
            } else {
                discountText.setText("-￥ " + order.getMount_value());
            }
        } else if ("unused".equals(order.getCoupon_status())) {

        } else {

        }
        // The paid amount is shown as given, with only the "￥ " prefix added and no number
        // formatting.
        payText.setText("￥ " + order.getPartAmount());
        // Flag "1" shows the reduction line the same way as the coupon: price "3" gives "-￥ 3",
        // and an empty price clears it.
        if ("1".equals(order.getOrderFirstFlag())) {
            if (TextUtils.isEmpty(order.getPrice())) {
                reduceText.setText("");
            } else {
                reduceText.setText("-￥ " + order.getPrice());
            }
        }
        pickAddressText.setText(UserSession.shopAddress);
        // Postage shows only for deliver type "2" with a non-null fee, for example fee "8" gives
        // "+￥ 8". A null deliver type throws here, because equals is called on it.
        if (order.getDeliverType().equals("2") && order.getDeliverFee() != null) {
            postageText.setText("+￥ " + order.getDeliverFee());
        }
    }

    /**
     * 生成小票内容
     */
    private String buildTicketText() {
        // Builds the receipt as lines ending in "\n": centred shop address, a dashed rule, a
        // two-column table, then centred closing lines.
        StringBuffer ticket = new StringBuffer();
        ticket.append(ReceiptFormatUtil.centerText(UserSession.shopAddress + "\n")).append("--------------------------------\n");
        // LinkedHashMap keeps insertion order, so the rows print in the order they are put.
        // Putting an existing key again keeps that key's first position and replaces its value.
        LinkedHashMap<String, String> map_left = new LinkedHashMap<>();
        // The right map stays empty, so formatTable gets only the left column's label and value
        // pairs.
        LinkedHashMap<String, String> map_right = new LinkedHashMap<>();
        // Every value gets its own "\n", so each table row ends its line; a null getter result
        // prints as the text "null".
        map_left.put("订单号", order.getCode() + "\n");
        map_left.put("下单时间", order.getCreate_date() + "\n");
        map_left.put("买家", order.getRecipients() + "\n");
        map_left.put("商品", order.getName() + "\n");
        map_left.put("数量", order.getAmount() + "\n");
        map_left.put("总金额", order.getSellprice() + "\n");
        // Optional rows are added only when their source text is non-empty, so a receipt for a
        // bare order has just the six fixed rows.
        if (!TextUtils.isEmpty(orderWait.getUserPhone())) {
            map_left.put("买家留言", orderWait.getUserPhone() + "\n");
        }
        if (!TextUtils.isEmpty(orderWait.getDepict())) {
            map_left.put("买家留言", orderWait.getDepict() + "\n");
        }
        // The colour row comes last, after any message row, because of the insertion-order map.
        if (!TextUtils.isEmpty(deliveryOrders.getDetailName())) {
            map_left.put("颜色", deliveryOrders.getDetailName() + "\n");
        }
        // The two maps are turned into aligned text by ReceiptFormatUtil and appended under the
        // first rule.
        ticket.append(ReceiptFormatUtil.formatTable(map_left, map_right));
        ticket.append(ReceiptFormatUtil.centerText("--------------------------------\n")).append(ReceiptFormatUtil.centerText("请妥善保管好购物小票\n")).append(ReceiptFormatUtil.centerText("祝您购物愉快\n\n"));
        return ticket.toString();
    }

    @Override
    public void initParams() {
        // Only sets the layout; the views are looked up later in setListeners.
        setContentView(R.layout.activity_detail_order_take);
    }

    @Override
    public void loadData() {
        // Both failure paths, no Intent or no "data" extra, end at the same "data error" tip, with
        // the loading area and the scroll view hidden.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("data") != null) {
                // The extra is read twice, once for the null check and once for the cast; it must
                // be a Data or the cast throws ClassCastException.
                order = (Data) getIntent().getSerializableExtra("data");
                // The request is sent before the views are filled, and its reply comes later on
                // the callback.
                requestOrderWait(order.getState(), UserSession.offlineShopId, order.getOrderId(), UserSession.token);
                // fromTag defaults to 0 when missing; 0 and any value outside 1–8 match no branch,
                // so all sections keep their layout visibility.
                if (getIntent().getIntExtra("fromTag", 0) == 1) {
                    refundDetailLayout.setVisibility(View.GONE);
                    postageContainsLayout.setVisibility(View.GONE);
                    containsDeliveryLayout.setVisibility(View.GONE);
                    containsPickupLayout.setVisibility(View.VISIBLE);
                    pickDateLayout.setVisibility(View.GONE);
                    alreadyStatusText.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                } else if (getIntent().getIntExtra("fromTag", 0) == 2) {
                    statusLayout.setVisibility(View.GONE);
                    refundDetailLayout.setVisibility(View.GONE);
                    postageContainsLayout.setVisibility(View.GONE);
                    containsDeliveryLayout.setVisibility(View.GONE);
                    containsPickupLayout.setVisibility(View.VISIBLE);
                    pickDateLayout.setVisibility(View.VISIBLE);
                    alreadyStatusText.setVisibility(View.VISIBLE);
                    alreadyStatusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                } else if (getIntent().getIntExtra("fromTag", 0) == 3) {
                    statusLayout.setVisibility(View.GONE);
                    refundDetailLayout.setVisibility(View.VISIBLE);
                    alreadyStatusText.setVisibility(View.VISIBLE);
                    alreadyStatusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                    // Calls equals on the deliver type itself, so a null type throws
                    // NullPointerException; this holds for every deliver-type check below.
                    if (order.getDeliverType().equals("2")) {
                        containsPickupLayout.setVisibility(View.GONE);
                        postageContainsLayout.setVisibility(View.VISIBLE);
                        containsDeliveryLayout.setVisibility(View.VISIBLE);
                        pickDateLayout.setVisibility(View.GONE);
                        deliveryNameText.setText(order.getRecipients());
                        deliveryPhoneText.setText(order.getMobile());
                        deliveryLocText.setText(order.getAddress());
                        postageWayText.setText("快递");
                        postageTimeText.setText(order.getDeliveryDate());
                        postageNameText.setText(order.getLogisticsName());
                        postageCodeText.setText(order.getLogisticsNo());
                    } else if (order.getDeliverType().equals("1")) {
                        containsPickupLayout.setVisibility(View.VISIBLE);
                        postageContainsLayout.setVisibility(View.GONE);
                        containsDeliveryLayout.setVisibility(View.GONE);
                        pickDateLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getIntent().getIntExtra("fromTag", 0) == 4) {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                    alreadyStatusText.setVisibility(View.GONE);
                    refundDetailLayout.setVisibility(View.VISIBLE);
                    if (order.getDeliverType().equals("2")) {
                        containsPickupLayout.setVisibility(View.GONE);
                        postageContainsLayout.setVisibility(View.VISIBLE);
                        containsDeliveryLayout.setVisibility(View.VISIBLE);
                        pickDateLayout.setVisibility(View.GONE);
                        deliveryNameText.setText(order.getRecipients());
                        deliveryPhoneText.setText(order.getMobile());
                        deliveryLocText.setText(order.getAddress());
                        postageWayText.setText("快递");
                        postageTimeText.setText(order.getDeliveryDate());
                        postageNameText.setText(order.getLogisticsName());
                        postageCodeText.setText(order.getLogisticsNo());
                    } else if (order.getDeliverType().equals("1")) {
                        containsPickupLayout.setVisibility(View.VISIBLE);
                        postageContainsLayout.setVisibility(View.GONE);
                        containsDeliveryLayout.setVisibility(View.GONE);
                        pickDateLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getIntent().getIntExtra("fromTag", 0) == 5) {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                    alreadyStatusText.setVisibility(View.GONE);
                    refundDetailLayout.setVisibility(View.VISIBLE);
                    if (order.getDeliverType().equals("2")) {
                        containsPickupLayout.setVisibility(View.GONE);
                        postageContainsLayout.setVisibility(View.VISIBLE);
                        containsDeliveryLayout.setVisibility(View.VISIBLE);
                        pickDateLayout.setVisibility(View.GONE);
                        deliveryNameText.setText(order.getRecipients());
                        deliveryPhoneText.setText(order.getMobile());
                        deliveryLocText.setText(order.getAddress());
                        postageWayText.setText("快递");
                        postageTimeText.setText(order.getDeliveryDate());
                        postageNameText.setText(order.getLogisticsName());
                        postageCodeText.setText(order.getLogisticsNo());
                    } else if (order.getDeliverType().equals("1")) {
                        containsPickupLayout.setVisibility(View.VISIBLE);
                        pickDateLayout.setVisibility(View.VISIBLE);
                        postageContainsLayout.setVisibility(View.GONE);
                        containsDeliveryLayout.setVisibility(View.GONE);
                    }
                } else if (getIntent().getIntExtra("fromTag", 0) == 6) {
                    containsPickupLayout.setVisibility(View.GONE);
                    refundDetailLayout.setVisibility(View.GONE);
                    postageContainsLayout.setVisibility(View.GONE);
                    containsDeliveryLayout.setVisibility(View.VISIBLE);
                    deliveryNameText.setText(order.getRecipients());
                    deliveryPhoneText.setText(order.getMobile());
                    deliveryLocText.setText(order.getAddress());
                    statusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                } else if (getIntent().getIntExtra("fromTag", 0) == 7) {
                    containsPickupLayout.setVisibility(View.GONE);
                    refundDetailLayout.setVisibility(View.GONE);
                    postageContainsLayout.setVisibility(View.VISIBLE);
                    containsDeliveryLayout.setVisibility(View.VISIBLE);
                    deliveryNameText.setText(order.getRecipients());
                    deliveryPhoneText.setText(order.getMobile());
                    deliveryLocText.setText(order.getAddress());
                    statusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                    postageWayText.setText("快递");
                    postageTimeText.setText(order.getDeliveryDate());
                    postageNameText.setText(order.getLogisticsName());
                    postageCodeText.setText(order.getLogisticsNo());
                } else if (getIntent().getIntExtra("fromTag", 0) == 8) {
                    refundDetailLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusText.setText(OrderStatusUtil.getOrderStatusText(order.getState()));
                    if (order.getDeliverType().equals("2")) {
                        containsPickupLayout.setVisibility(View.GONE);
                        postageContainsLayout.setVisibility(View.VISIBLE);
                        containsDeliveryLayout.setVisibility(View.VISIBLE);
                        pickDateLayout.setVisibility(View.GONE);
                        deliveryNameText.setText(order.getRecipients());
                        deliveryPhoneText.setText(order.getMobile());
                        deliveryLocText.setText(order.getAddress());
                        postageWayText.setText("快递");
                        postageTimeText.setText(order.getDeliveryDate());
                        postageNameText.setText(order.getLogisticsName());
                        postageCodeText.setText(order.getLogisticsNo());
                    } else if (order.getDeliverType().equals("1")) {
                        containsPickupLayout.setVisibility(View.VISIBLE);
                        postageContainsLayout.setVisibility(View.GONE);
                        containsDeliveryLayout.setVisibility(View.GONE);
                        pickDateLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Both beans are replaced on every load, so buildTicketText never sees values from
                // an earlier order.
                deliveryOrders = new DeliveryOrdersData();
                orderWait = new OrderWait();
                orderNumberText.setText(order.getCode());
                dateText.setText(order.getCreate_date());
                buyerText.setText(order.getRecipients());
                // The quantity shows as "X" plus the raw amount string, for example "X2".
                totalNumberText.setText("X" + order.getAmount());
                productNameText.setText(order.getName());
                totalMoneyText.setText("￥ " + order.getSellprice());
                // amount "3" and price "12.5" give 3 * 12.5 = 37.5; a null or non-numeric string
                // throws NumberFormatException.
                double money = Integer.valueOf(order.getAmount()) * Double.valueOf(order.getSellprice());
                // Locale.US keeps a dot as the decimal separator whatever the device locale: 37.5
                // is shown as "￥37.50".
                totalPriceText.setText("￥" + String.format(Locale.US, "%.2f", money));
                // The placeholder and error images are set before display so this load already
                // uses them; oo_mall shows while loading and if the load fails.
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
                bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);
                // The image is fetched by attachment id, taken from order.getImagePath() and added
                // to the download query.
                bitmapUtils.display(productImage, "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + order.getImagePath());
            } else {
                dialogLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("数据异常！");
            }
        } else {
            dialogLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("数据异常！");
        }
    }

    @Override
    public void setListeners() {
        // Looks up every view this screen uses; all later hooks depend on these fields, including
        // initTitle, which sets listeners on the red refund views.
        tipText = (TextView) findViewById(R.id.tv_tip_detail);
        dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_detail);
        scrollView = (ScrollView) findViewById(R.id.sv_detail);
        statusLayout = (LinearLayout) findViewById(R.id.ll_takeod_status);
        alreadyStatusText = (TextView) findViewById(R.id.tv_alreadyod_status);
        statusText = (TextView) findViewById(R.id.tv_takeod_status);
        productNameText = (TextView) findViewById(R.id.tv_productod_name);
        productTypeText = (TextView) findViewById(R.id.tv_productod_type);
        totalMoneyText = (TextView) findViewById(R.id.tv_takeod_totalMoney);
        totalNumberText = (TextView) findViewById(R.id.tv_takeod_totalNumber);
        productImage = (ImageView) findViewById(R.id.iv_takeod_img);
        pickDateLayout = (RelativeLayout) findViewById(R.id.rl_takeod_pickdate);
        postageText = (TextView) findViewById(R.id.tv_takeod_postage);
        discountText = (TextView) findViewById(R.id.tv_takeod_discount);
        reduceText = (TextView) findViewById(R.id.tv_takeod_reduce);
        payText = (TextView) findViewById(R.id.tv_takeod_pay);
        orderNumberText = (TextView) findViewById(R.id.tv_takeod_number);
        dateText = (TextView) findViewById(R.id.tv_takeod_date);
        pickAddressText = (TextView) findViewById(R.id.tv_takeod_pickaddress);
        pickDateText = (TextView) findViewById(R.id.tv_takeod_pickdate);
        redIntoImage = (ImageView) findViewById(R.id.iv_red_into);
        redIntoText = (TextView) findViewById(R.id.tv_red_into);
        refundDetailLayout = (RelativeLayout) findViewById(R.id.rl_refund_detail);
        pickupDetailLayout = (LinearLayout) findViewById(R.id.ll_pickup_detail);
        containsPickupLayout = (LinearLayout) findViewById(R.id.ll_takeod_contains_pickup);
        containsDeliveryLayout = (LinearLayout) findViewById(R.id.ll_takeod_contains_delivery);
        postageContainsLayout = (LinearLayout) findViewById(R.id.ll_takeod_postage_contains);
        deliveryNameText = (TextView) findViewById(R.id.tv_del_name);
        deliveryPhoneText = (TextView) findViewById(R.id.tv_del_phone);
        deliveryLocText = (TextView) findViewById(R.id.tv_del_loc);
        postageWayText = (TextView) findViewById(R.id.tv_postagefs);
        postageBlueImage = (ImageView) findViewById(R.id.iv_postage_blue_into);
        postageBlueText = (TextView) findViewById(R.id.tv_postage_blue_into);
        postageTimeText = (TextView) findViewById(R.id.tv_takeod_postage_time);
        postageNameText = (TextView) findViewById(R.id.tv_takeod_postage_name);
        postageCodeText = (TextView) findViewById(R.id.tv_takeod_postage_code);
        buyerText = (TextView) findViewById(R.id.tv_takeod_buyer);
        totalPriceText = (TextView) findViewById(R.id.tv_takeod_allprice);
        // The prescription views are searched inside glassDataLayout, so their ids only need to be
        // unique within that block.
        glassDataLayout = (LinearLayout) findViewById(R.id.yg_detail_data);
        leftSphText = (TextView) glassDataLayout.findViewById(R.id.tv_left_ssd_data);
        rightSphText = (TextView) glassDataLayout.findViewById(R.id.tv_right_ssd_data);
        leftCylText = (TextView) glassDataLayout.findViewById(R.id.tv_as_left_data);
        rightCylText = (TextView) glassDataLayout.findViewById(R.id.tv_as_right_data);
        leftAxText = (TextView) glassDataLayout.findViewById(R.id.tv_zw_left_data);
        rightAxText = (TextView) glassDataLayout.findViewById(R.id.tv_zw_right_data);
        pdText = (TextView) glassDataLayout.findViewById(R.id.tv_tj_left_data);
        rightBcText = (TextView) glassDataLayout.findViewById(R.id.tv_tj_right_data);
        leftVaText = (TextView) glassDataLayout.findViewById(R.id.tv_lh_left_data);
        rightVaText = (TextView) glassDataLayout.findViewById(R.id.tv_lh_right_data);
    }

    @Override
    public void initTitle() {
        // Sets the title, keeps only the first right-hand text, and labels it "打印小票".
        leftSubText.setText("订单详情");
        rightLayout.setVisibility(View.VISIBLE);
        rightText2.setVisibility(View.GONE);
        rightText1.setVisibility(View.VISIBLE);
        rightText1.setText("打印小票");

        //---------跳线监听---------//
        redIntoImage.setOnClickListener(this);
        redIntoText.setOnClickListener(this);
        // This view opens the delivery detail screen; along with the two refund views, clicks go
        // to onClick.
        findViewById(R.id.order_product_distribution1_type_position).setOnClickListener(this);
        //---------事件监听---------//
        rightLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity gets each click first; the switch below then handles this screen's own
        // views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_red_into:
            case R.id.tv_red_into:
                // Both refund views open RefundDetailActivity with the order id under "orderid";
                // order is null if loadData found no data.
                Intent intent = new Intent(this, RefundDetailActivity.class);
                intent.putExtra("orderid", order.getOrderId());
                startActivity(intent);
                break;
            case R.id.order_product_distribution1_type_position:
                // The whole order is passed on under the same "data" key this screen reads, sent
                // through BaseActivity's launchWithBundle.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", order);
                launchWithBundle(DeliveryDetailActivity.class, bundle);
                break;
            case R.id.rl_right:
                printTicket();
                break;
            default:
                break;
        }
    }
}
