/*
 * Shows one cashier order's details and can print them as a receipt. loadData reads the order id
 * from the launching intent, and requestOrder posts a JSON query built from UserSession's shop id
 * and token, with the reply going to an OrderDetailCallback that holds this activity. bindOrder
 * fills the screen from an OrderWait, and showError replaces the scroll content with a message.
 * Every view field is looked up in setListeners, so it must run before bindOrder, showGlassData or
 * showError. printReceipt turns the orderWait field into text with buildPrintContent and sends it
 * to the first paired Bluetooth device.
 */
package com.evvonix.ooshopclient.cashier;

import android.bluetooth.BluetoothDevice;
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
import com.evvonix.ooshopclient.activity.home.BluetoothPrinterHelper;
import com.evvonix.ooshopclient.bean.cashier.Glass;
import com.evvonix.ooshopclient.bean.cashier.OrderWait;
import com.evvonix.ooshopclient.utils.ReceiptFormatUtil;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

public class CashierOrderDetailActivity extends BaseActivity {

	private TextView remarkText;//买家备注
	private TextView addressText;//买家地址
	private TextView phoneText;//买家联系方式
	private TextView receiverText;//收货人
	
	private TextView operatorText;//操作员
	private TextView shopText;//所属门店
	private TextView orderDateText;//订单日期
	private TextView orderCodeText;//订单号
	private TextView orderTypeText;//'配送方式'
	
	private ImageView productImage;//'商品图片'
	private TextView productNameText;//'商品名字'
	private TextView productStyleText;//'分类'
	private TextView productPriceText;//'商品价格'
	private TextView productNumText;//'商品数量'
	
	private TextView payText;//'实付'
	private TextView payNumText;//'付款件数'
	
	/**
	 * loadingLayout, tipText and scrollView are the three mutually exclusive states that showError
	 * switches between.
	 */
	LinearLayout loadingLayout;
	TextView tipText;
	ScrollView scrollView;
	
	//买家备注、地址、联系、收货人
	private RelativeLayout remarkLayout;
	private RelativeLayout addressLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout receiverLayout;
	//眼镜数据
	private LinearLayout glassLayout;
	private TextView leftSphText;//左ssd
	private TextView rightSphText;//右ssd
	private TextView leftCylText;//左as
	private TextView rightCylText;//右as
	private TextView leftAxText;//左轴
	private TextView rightAxText;//右轴
	private TextView leftBcText;//左弧
	private TextView rightBcText;//右弧
	private TextView leftVaText;//左棱镜
	private TextView rightVaText;//右棱镜

	/**
	 * Every receipt row in buildPrintContent comes from this order, so it must be non-null before
	 * printing.
	 */
	OrderWait orderWait;
	
	/**
	 * A null glass hides the whole glass section; otherwise the section is made visible and all
	 * ten left/right values are copied in unchanged.
	 */
	void showGlassData(Glass glass){
		if(glass != null){
			glassLayout.setVisibility(View.VISIBLE);
			//左右眼数据设置
			leftSphText.setText(glass.getLe_sph());
			rightSphText.setText(glass.getRe_sph());
			leftCylText.setText(glass.getLe_cyl());
			rightCylText.setText(glass.getRe_cyl());
			leftAxText.setText(glass.getLe_ax());
			rightAxText.setText(glass.getRe_ax());
			leftBcText.setText(glass.getLe_bc());
			rightBcText.setText(glass.getRe_bc());
			leftVaText.setText(glass.getLe_va());
			rightVaText.setText(glass.getRe_va());
		}else{
			glassLayout.setVisibility(View.GONE);
		}
	}//显示眼睛数据
	
	/**
	 * Builds the body {"data":{"offlineshopid":…,"orderId":…},"token":…} from UserSession and
	 * sends it as a UTF-8 JSON POST.
	 */
	private void requestOrder(String orderID) {
		try {
			RequestParams params = new RequestParams();
			JSONObject paramsJson = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("offlineshopid", UserSession.offlineShopId);
			data.put("orderId", orderID);
			paramsJson.put("data", data);
			paramsJson.put("token", UserSession.token);
			StringEntity entity = new StringEntity(paramsJson.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			
			// The request runs asynchronously, so this method returns before any view is filled;
			// the result is handled by the callback.
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/scanpay/queryGenerateOrder", params, new OrderDetailCallback(this));
		} catch (UnsupportedCharsetException e) {
			// If the charset exception is thrown, no request is sent and no error message is
			// shown, so the loading state stays on screen.
			e.printStackTrace();
		}
	}
	
	/**
	 * The receipt is the shop name centred, a dashed line, a label/value table, then a centred
	 * closing block.
	 */
	private String buildPrintContent() {
		StringBuffer printBuffer = new StringBuffer();
		printBuffer.append(ReceiptFormatUtil.centerText(UserSession.shopName + "\n")).append("--------------------------------\n");
		LinkedHashMap<String, String> leftData = new LinkedHashMap<String, String>();
		// rightData stays empty, so formatTable receives only the left column.
		LinkedHashMap<String, String> rightData = new LinkedHashMap<String, String>();
		// LinkedHashMap keeps insertion order, so the rows print in the order they are put here.
		// Each value already ends in a newline.
		leftData.put("订单号", orderWait.getCode() + "\n");
		leftData.put("下单时间", orderWait.getCreate_date() + "\n");
		leftData.put("买家", orderWait.getUsername() + "\n");
		// Phone, colour and buyer message rows are left out when empty. With no phone and no
		// style, the table has seven rows: order number, time, buyer, product, quantity, total and
		// message.
		if(!TextUtils.isEmpty(orderWait.getUserPhone())){
			leftData.put("联系方式", orderWait.getUserPhone() + "\n");	
		}
		leftData.put("商品", orderWait.getProductName() + "\n");
		if(!TextUtils.isEmpty(orderWait.getStyleName())){
			leftData.put("颜色", orderWait.getStyleName() + "\n");			
		}
		leftData.put("数量", orderWait.getAmount() + "\n");
		leftData.put("总金额", orderWait.getPayablefee() + "\n");
		if(!TextUtils.isEmpty(orderWait.getDepict())){
			leftData.put("买家留言", orderWait.getDepict() + "\n");			
		}
		printBuffer.append(ReceiptFormatUtil.formatTable(leftData, rightData));
		printBuffer.append(ReceiptFormatUtil.centerText("--------------------------------\n"));
		printBuffer.append(ReceiptFormatUtil.centerText("请妥善保管好购物小票\n"));
		printBuffer.append(ReceiptFormatUtil.centerText("祝您购物愉快\n\n"));
		return printBuffer.toString();
	}

	@Override
	public void initParams() {
		
		setContentView(R.layout.activity_cashier_order_detail);
		
	}

	/**
	 * Each buyer row (name, phone, address, remark) is hidden as a whole when its value is empty.
	 * A row hidden here is never made visible again by this method.
	 */
	protected void bindOrder(OrderWait orderWait) {
		if(!TextUtils.isEmpty(orderWait.getUsername())){
			receiverText.setText(orderWait.getUsername());
		}else{
			receiverLayout.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(orderWait.getUserPhone())){
			phoneText.setText(orderWait.getUserPhone());
		}else{
			phoneLayout.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(orderWait.getUserAddress())){
			addressText.setText(orderWait.getUserAddress());
		}else{
			addressLayout.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(orderWait.getDepict())){
			remarkText.setText(orderWait.getDepict());
		}else{
			remarkLayout.setVisibility(View.GONE);
		}
		//配送方式
		orderTypeText.setText(orderWait.getOrderType());
		//订单号
		orderCodeText.setText(orderWait.getCode());
		//订单日期
		orderDateText.setText(orderWait.getCreate_date());
		//所属门店
		shopText.setText(orderWait.getShopname());
		//操作员
		operatorText.setText(orderWait.getOperator());
		//商品名
		productNameText.setText(orderWait.getProductName());
		//价格
		productPriceText.setText(orderWait.getProductPrice());
		//订单数量
		productNumText.setText("X" + orderWait.getAmount());
		//款式
		if(!TextUtils.isEmpty(orderWait.getStyleName())){
			productStyleText.setText("分类: " + orderWait.getStyleName());	
		}
		
		//支付
		payNumText.setText("共" + orderWait.getAmount() + "件商品  实付");
		payText.setText("￥" + orderWait.getPayablefee());
		
		//商品图片
		bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
		bitmapUtils.display(productImage, "http://203.0.113.10/imageRoutePorxyService/download?attachId=" + orderWait.getImagePath());
	}

	/**
	 * Hides both the loading view and the content so that only the tip message is visible.
	 */
	protected void showError(String message) {
		loadingLayout.setVisibility(View.GONE);
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(message);
		scrollView.setVisibility(View.GONE);
	}

	@Override
	public void loadData() {
		// A missing or empty "orderid" extra gives the order-number error, and a null intent gives
		// the generic data error. In both cases no request is sent.
		if(this.getIntent() != null){
			String orderId = this.getIntent().getStringExtra("orderid");
			if(!TextUtils.isEmpty(orderId)){
				requestOrder(orderId);
			}else{
				showError("订单号异常！");				
			}
		}else{
			showError("数据异常！");
		}
	}

	@Override
	public void setListeners() {
		
		loadingLayout = (LinearLayout) findViewById(R.id.dialog_cashier_orderdetail);
		tipText = (TextView) findViewById(R.id.tv_tip_cashier_orderdetail);
		scrollView = (ScrollView) findViewById(R.id.sv_cashier_orderdetail);
		
		//'配送方式'
		orderTypeText = (TextView) findViewById(R.id.tv_cashier_orderdetail_type);
		//'商品图片'
		productImage = (ImageView) findViewById(R.id.iv_cashier_orderdetail_img);
		//'商品名字'
		productNameText = (TextView) findViewById(R.id.tv_cashier_orderdetail_productname);
		//'分类'
		productStyleText = (TextView) findViewById(R.id.tv_cashier_orderdetail_producttype);
		//'商品价格'
		productPriceText = (TextView) findViewById(R.id.tv_cashier_orderdetail_productprice);
		//'商品数量'
		productNumText = (TextView) findViewById(R.id.tv_cashier_orderdetail_productnum);


		remarkLayout = (RelativeLayout) findViewById(R.id.rl_renote);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_readdress);
		phoneLayout = (RelativeLayout) findViewById(R.id.rl_rephone);
		receiverLayout = (RelativeLayout) findViewById(R.id.rl_receiver);
		
		//买家备注
		remarkText = (TextView) findViewById(R.id.tv_cashier_orderdetail_renote);
		//买家地址
		addressText = (TextView) findViewById(R.id.tv_cashier_orderdetail_readdress);
		//买家联系方式
		phoneText = (TextView) findViewById(R.id.tv_cashier_orderdetail_rephone);
		//收货人
		receiverText = (TextView) findViewById(R.id.tv_cashier_orderdetail_receiver);

		//操作员
		operatorText = (TextView) findViewById(R.id.tv_cashier_orderdetail_operater);
		//所属门店
		shopText = (TextView) findViewById(R.id.tv_cashier_orderdetail_shop);
		//订单日期
		orderDateText = (TextView) findViewById(R.id.tv_cashier_orderdetail_orderdate);
		//订单号
		orderCodeText = (TextView) findViewById(R.id.tv_cashier_orderdetail_ordercode);
		//眼睛数据
		glassLayout = (LinearLayout) findViewById(R.id.yg_detail_data);
		// These ten views are searched inside glassLayout rather than the whole window, so
		// glassLayout must be found first.
		leftSphText = (TextView) glassLayout.findViewById(R.id.tv_left_ssd_data);
		rightSphText = (TextView) glassLayout.findViewById(R.id.tv_right_ssd_data);
		leftCylText = (TextView) glassLayout.findViewById(R.id.tv_as_left_data);
		rightCylText = (TextView) glassLayout.findViewById(R.id.tv_as_right_data);
		leftAxText = (TextView) glassLayout.findViewById(R.id.tv_zw_left_data);
		rightAxText = (TextView) glassLayout.findViewById(R.id.tv_zw_right_data);
		leftBcText = (TextView) glassLayout.findViewById(R.id.tv_tj_left_data);
		rightBcText = (TextView) glassLayout.findViewById(R.id.tv_tj_right_data);
		leftVaText = (TextView) glassLayout.findViewById(R.id.tv_lh_left_data);
		rightVaText = (TextView) glassLayout.findViewById(R.id.tv_lh_right_data);
		
		//'付款件数'
		payNumText = (TextView) findViewById(R.id.tv_cashier_orderdetail_productpaynum);
		
		//'实付'
		payText = (TextView) findViewById(R.id.tv_cashier_orderdetail_productpay);
	}

	@Override
	public void initTitle() {
		
		// Sets the title and turns the right-hand area into a single "打印小票" label.
		leftSubText.setText("订单详情");
		
		rightLayout.setVisibility(View.VISIBLE);
		rightText2.setVisibility(View.GONE);
		rightText1.setVisibility(View.VISIBLE);
		rightText1.setText("打印小票");
		// The listener is set on the whole right layout, not only the label, so a tap anywhere in
		// that area reaches RefreshClickListener.
		rightLayout.setOnClickListener(new RefreshClickListener(this));
		
	}
	
	/**
	 * Checks run in order: Bluetooth enabled, then at least one paired device, then a successful
	 * connection. Each failed check shows its own toast and stops.
	 */
	protected void printReceipt() {
		if(BluetoothPrinterHelper.isBluetoothEnabled()){
			List<BluetoothDevice> blueToothList = BluetoothPrinterHelper.getPairedDevices();
			if(blueToothList.size() > 0){
				//连接第一个配对的蓝牙设备进行小票打印
				if(BluetoothPrinterHelper.connect(blueToothList.get(0))){
					BluetoothPrinterHelper.printText(buildPrintContent(), this);
				}else{
					ToastUtils.show("设备连接异常！", this);
				}
			}else{
				ToastUtils.show("请选择配对的蓝牙打印机！", this);
			}
		}else{
			ToastUtils.show("请打开蓝牙！", this);
		}
	}//打印小票
}
