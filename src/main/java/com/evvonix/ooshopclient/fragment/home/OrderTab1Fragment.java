/*
 * Shows the order tab, which switches between an order summary panel (orderLayout) and a statement
 * panel (billLayout). The bottom tab view chooses the panel. Each switch hides the other panel,
 * shows the chosen panel's loading strip and posts its request, the index summary or the bill
 * list, to a callback that receives this fragment. onResume calls refreshData, which reloads
 * whichever panel is visible. Tapping the pick, postage or either refund area opens the matching
 * order activity, while the statement button only shows a message. Several view fields are
 * package-private, and changeDetailVisibility is static and package-level, so other classes in
 * this package can reach them.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.home.DeliveryActivity;
import com.evvonix.ooshopclient.activity.home.RefundGoodsActivity;
import com.evvonix.ooshopclient.activity.home.TakeActivity;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.ToastUtils;
import com.evvonix.ooshopclient.view.MyListView;
import com.evvonix.ooshopclient.view.TabLineBottom1View;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 订单界面
 */
@SuppressLint("InflateParams")
public class OrderTab1Fragment extends BaseFragment implements TabLineBottom1View.TabLineBottomViewClickListener {
	/**
	 * 自定义bottom导航头布局
	 */
	private TabLineBottom1View tabLineView;
	/**
	 * 滚动容器
	 */
	private ScrollView scrollView;
	/**
	 * 订单页面布局
	 */
	RelativeLayout orderLayout;
	/**
	 * 打印对账单布局
	 */
	RelativeLayout billLayout;
	/**
	 * 提货订单
	 */
	TextView pickText;
	/**
	 * 提货订单布局
	 */
	private RelativeLayout leftPickLayout;
	/**
	 * 提货订单数目容器
	 */
	private LinearLayout pickLayout;
	/**
	 * 右边邮寄布局
	 */
	private RelativeLayout rightPostageLayout;
	/**
	 * 邮寄订单
	 */
	TextView postageText;
	/**
	 * 邮寄订单数目容器
	 */
	private LinearLayout postageLayout;
	/**
	 * 退货处理中
	 */
	TextView refundProcessingText;
	/**
	 * 退货处理中布局
	 */
	private RelativeLayout refundProcessingLayout;
	/**
	 * 退货处理中数目容器
	 */
	private LinearLayout refundProcessingContainer;
	/**
	 * 退货待收货
	 */
	TextView refundWaitingText;
	/**
	 * 退货待收货布局
	 */
	private RelativeLayout refundWaitingLayout;
	/**
	 * 退货待收货数目容器
	 */
	private LinearLayout refundWaitingContainer;
	/**
	 * 底部指示加载的dialog
	 */
	LinearLayout orderDialog;
	/**
	 * 打印按钮
	 */
	private TextView printerText;
	/**
	 * 对账单按钮
	 */
	private TextView billText;
	/**
	 * 打印对账单界面店名
	 */
	private TextView shopNameText;
	/**
	 * 账单listView
	 */
	MyListView billListView;
	/**
	 * 对账单底部指示加载的dialog
	 */
	LinearLayout billDialog;

	/**
	 * 供同包的类切换数目容器的显示
	 */
	static void changeDetailVisibility(OrderTab1Fragment fragment, boolean visible) {
		// Static package-level wrapper, so classes in this package can toggle the count containers
		// without access to the private method.
		fragment.setDetailVisible(visible);
	}

	/**
	 * 设置布局容器显示方法
	 * @param b
	 */
	private void setDetailVisible(boolean b) {
		// INVISIBLE rather than GONE keeps the containers' space, so the layout does not shift as
		// counts are hidden and shown.
		if (b) {
			pickLayout.setVisibility(View.VISIBLE);
			postageLayout.setVisibility(View.VISIBLE);
			refundProcessingContainer.setVisibility(View.VISIBLE);
			refundWaitingContainer.setVisibility(View.VISIBLE);
		} else {
			pickLayout.setVisibility(View.INVISIBLE);
			postageLayout.setVisibility(View.INVISIBLE);
			refundProcessingContainer.setVisibility(View.INVISIBLE);
			refundWaitingContainer.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 查询账单
	 */
	private void requestBills() {
		// Body shape is {"data":{"shopId":…},"token":…}, both taken from UserSession; the reply
		// goes to BillsResponseCallback with this fragment.
		try {
			RequestParams params = new RequestParams();
	        JSONObject parentJson = new JSONObject();
	        JSONObject indexJson = new JSONObject();
	        indexJson.put("shopId", UserSession.shopId);
	        parentJson.put("data", indexJson);
	        parentJson.put("token", UserSession.token);
			StringEntity entity = new StringEntity(parentJson.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.2/restful/appvcmProxyService/bill/vcmQueryBills", params, new BillsResponseCallback(this));
		} catch (UnsupportedCharsetException e) {
			// No callback will run after this failure, so the loading strip the caller showed is
			// hidden here. Other exception types are not caught in this method.
			billDialog.setVisibility(View.GONE);
			e.printStackTrace();
		}
	}
	/**
	 * 获取订单首页信息
	 */
	private void requestIndex() {
		try {
	        JSONObject parentJson = new JSONObject();
	        JSONObject indexJson = new JSONObject();
	        // Sends the user id and offline shop id under data, with the token beside them, in the
	        // same shape as requestBills.
	        indexJson.put("userid", UserSession.userId);
	        indexJson.put("offlineId", UserSession.offlineShopId);
	        parentJson.put("data", indexJson);
	        parentJson.put("token", UserSession.token);
			RequestParams params = new RequestParams();
			StringEntity entity = new StringEntity(parentJson.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.2/restful/appvcmProxyService/index/vcmIndexUI", params, new IndexResponseCallback(this));
		} catch (Exception e) {
			// Only logged; orderDialog stays as the caller left it.
			e.printStackTrace();
		}
	}

	@Override
	public View inflateView(LayoutInflater inflater) {
		// Inflated without a parent, which is what the class-level InflateParams suppression
		// covers.
		return inflater.inflate(R.layout.fragment_order1, null);
	}

	@Override
	public void initData() {
		// Appends "对账单" to the shop name, so a shop named "A" shows "A对账单".
		shopNameText.setText(UserSession.shopName+"对账单");
	}

	@Override
	public void bindViews() {
		tabLineView = (TabLineBottom1View)contentView.findViewById(R.id.tlbv_order_click);
		scrollView = (ScrollView)contentView.findViewById(R.id.sv);
		orderLayout = (RelativeLayout)contentView.findViewById(R.id.rl_order);
		billLayout = (RelativeLayout)contentView.findViewById(R.id.rl_bill);
		printerText = (TextView)contentView.findViewById(R.id.tv_printer);
		billText = (TextView)contentView.findViewById(R.id.tv_bill);
		shopNameText = (TextView)contentView.findViewById(R.id.tv_shopName);
		billListView = (MyListView)contentView.findViewById(R.id.mlv_bill);
		orderDialog = (LinearLayout)contentView.findViewById(R.id.id_order_dialog);
		billDialog = (LinearLayout)contentView.findViewById(R.id.id_bill_dialog);
		printerText.setOnClickListener(this);
		billText.setOnClickListener(this);
		// Each clickable order area is bound together with its count container and label, and the
		// container is what setDetailVisible toggles.
		leftPickLayout = (RelativeLayout)contentView.findViewById(R.id.rl_left_pick);
		pickLayout = (LinearLayout)contentView.findViewById(R.id.ll_pick);
		pickText = (TextView)contentView.findViewById(R.id.tv_pick);
		leftPickLayout.setOnClickListener(this);
		rightPostageLayout = (RelativeLayout)contentView.findViewById(R.id.rl_right_postage);
		postageLayout = (LinearLayout)contentView.findViewById(R.id.ll_postage);
		postageText = (TextView)contentView.findViewById(R.id.tv_postage);
		rightPostageLayout.setOnClickListener(this);
		refundWaitingLayout = (RelativeLayout)contentView.findViewById(R.id.rl_refund_waiting);
		refundWaitingContainer = (LinearLayout)contentView.findViewById(R.id.ll_refund_waiting);
		refundWaitingText = (TextView)contentView.findViewById(R.id.tv_refund_waiting);
		refundWaitingLayout.setOnClickListener(this);
		refundProcessingLayout = (RelativeLayout)contentView.findViewById(R.id.rl_refund_processing);
		refundProcessingContainer = (LinearLayout)contentView.findViewById(R.id.ll_refund_processing);
		refundProcessingText = (TextView)contentView.findViewById(R.id.tv_refund_processing);
		refundProcessingLayout.setOnClickListener(this);
	}

	@Override
	public void initViews() {
		titleIcon.setBackgroundResource(R.drawable.dan_mini);// 单子
		titleLabel.setText("订单");
		tabLineView.setTabLineBottomViewClickListener(this);
		// Touch handling on the scroll view goes to ScrollTouchListener, which is given this
		// fragment.
		scrollView.setOnTouchListener(new ScrollTouchListener(this));
	}
	/**
	 * 刷新订单页面数据
	 */
	public void refreshData() {
		// 对账单
		if (billLayout.getVisibility() == View.VISIBLE) {
			billDialog.setVisibility(View.VISIBLE);
			requestBills();
		}
		// 首页
		if (orderLayout.getVisibility() == View.VISIBLE) {
			orderDialog.setVisibility(View.VISIBLE);
			requestIndex();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.rl_left_pick:// 提货订单
				openActivity(TakeActivity.class);
				break;
			case R.id.rl_right_postage:// 邮寄订单
				openActivity(DeliveryActivity.class);
				break;
			// Both refund areas fall through to the same refund activity.
			case R.id.rl_refund_waiting:// 退款订单
			case R.id.rl_refund_processing:
				openActivity(RefundGoodsActivity.class);
				break;
			case R.id.tv_bill:// 打印账单提示
				// The statement button only informs the user; no request is made here.
				ToastUtils.showMessage("您需要通过PC登录完成对账申请", context);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from an order screen reloads the visible panel.
		refreshData();
	}

	@Override
	public void onTabLineBottomViewClick(View v) {
		switch (v.getId()) {
			case R.id.fl_linebt_left:
				// The panels are always set opposite each other, which keeps refreshData's
				// visibility checks matched to the selected tab.
				billLayout.setVisibility(View.GONE);
				orderLayout.setVisibility(View.VISIBLE);
				orderDialog.setVisibility(View.VISIBLE);
				requestIndex();
				break;
			case R.id.fl_linebt_right:
				billLayout.setVisibility(View.VISIBLE);
				orderLayout.setVisibility(View.GONE);
				billDialog.setVisibility(View.VISIBLE);
				requestBills();
				break;
		}
	}
}
