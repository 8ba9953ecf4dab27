/*
 * Shows one customer's details. loadData takes a serialized list item from the intent's "bundle"
 * extra, keeps its id and creation time, and posts a JSON detail request carrying the session
 * token. A CustomerDetailCallBack built with this activity receives the reply, and showDetail
 * fills the views from it. From this screen the user can dial the phone number, open the
 * glasses-data or order screens for the same buyer id, or post the note text as a remark. The view
 * fields stay null until setListeners looks them up, and every other method depends on that.
 */
package com.evvonix.ooshopclient.crm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerDetailData;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerListDataItem;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.view.circle.CircularImage;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

public class CustomerDetailActivity extends BaseActivity {

	/**
	 * 数据读取 顶部空视图布局
	 */
	LinearLayout dialogLayout;

	/**
	 * 空视图文本
	 */
	private TextView tipText;

	private LinearLayout contentLayout;

	/**
	 * 用户头像
	 */
	private CircularImage iconImage;

	/**
	 * 昵称
	 */
	private TextView nameText;

	/**
	 * 店铺名称
	 */
	private TextView shopNameText;

	/**
	 * 用户加入日期
	 */
	private TextView ygDateText;

	/**
	 * 用户电话
	 */
	private TextView phoneText;

	/**
	 * 验光数据 布局点击
	 */
	private RelativeLayout ygDataLayout;

	/**
	 * 订单查看
	 */
	private RelativeLayout orderLayout;

	/**
	 * 更新备注
	 */
	TextView noteCommitText;

	/**
	 * 备注 输入框
	 */
	EditText noteEdit;

	/**
	 * 客户id
	 */
	private String buyerId;

	/**
	 * 请求客户详情
	 */
	private void loadDetail(final String id) {
		// The body is {"data":{"buyerid":id},"token":...}, sent as UTF-8 JSON. The reply goes to
		// CustomerDetailCallBack asynchronously, so this method returns before any detail arrives.
		try {
			RequestParams params = new RequestParams();
			JSONObject object = new JSONObject();
			JSONObject jo = new JSONObject();
			jo.put("buyerid", id);
			object.put("data", jo);
			object.put("token", UserSession.token);
			StringEntity se = new StringEntity(object.toString(), "UTF-8");
			se.setContentEncoding("UTF-8");
			se.setContentType("application/json");
			params.setBodyEntity(se);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/buyer/vcmBuyerDetail", params,
					new CustomerDetailCallBack(this));
		} catch (UnsupportedCharsetException e) {
			// Only an unsupported charset is caught. In that case no request is sent and the
			// loading layout is left unchanged.
			e.printStackTrace();
		}
	}

	/**
	 * 发送备注信息
	 */
	private void submitRemark() {
		// Reads the buyerId field rather than taking a parameter. The remark is the whole current
		// note text, which is an empty string if nothing was typed.
		try {
			RequestParams params = new RequestParams();
			JSONObject object = new JSONObject();
			JSONObject jo = new JSONObject();
			jo.put("buyerid", buyerId);
			jo.put("remark", noteEdit.getText().toString());
			object.put("data", jo);
			object.put("token", UserSession.token);
			StringEntity se = new StringEntity(object.toString(), "UTF-8");
			se.setContentEncoding("UTF-8");
			se.setContentType("application/json");
			params.setBodyEntity(se);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/buyer/buyerRemark", params,
					new RemarkUpdateCallBack(this));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initParams() {
		setContentView(R.layout.activity_customer_detail);
	}

	@Override
	public void loadData() {
		// Three nested null checks: the intent, its "bundle" extra, and the "VcmBuyerListDataItem"
		// entry. If any one is missing, the same error text is shown and no request is made.
		if (getIntent() != null) {
			if (getIntent().getBundleExtra("bundle") != null) {
				if (getIntent().getBundleExtra("bundle").getSerializable(
						"VcmBuyerListDataItem") != null) {
					VcmBuyerListDataItem dataItem = (VcmBuyerListDataItem) getIntent()
							.getBundleExtra("bundle").getSerializable("VcmBuyerListDataItem");
					// ygDateText must already be bound by setListeners here. The join date comes
					// from the list item, not from the detail reply.
					buyerId = dataItem.getId();
					ygDateText.setText(dataItem.getCreateTime());
					loadDetail(buyerId);
				}else {
					showError("数据异常！");
				}
			}else {
				showError("数据异常！");
			}
		}else {
			showError("数据异常！");
		}
	}

	/**
	 * 显示客户详情
	 */
	protected void showDetail(VcmBuyerDetailData detailData) {
		nameText.setText(detailData.getNick_name());
		bitmapUtils.display(iconImage, detailData.getImgurl());
		// Falls back to the session's shop name when the buyer's offline shop name is null or
		// empty.
		if (TextUtils.isEmpty(detailData.getOffline_shop_name())) {
			shopNameText.setText(UserSession.shopName);
		} else {
			shopNameText.setText(detailData.getOffline_shop_name());
		}
		phoneText.setText(detailData.getPhone());
		// An existing remark is shown only as a hint, so noteEdit's text stays empty and
		// committing without typing sends an empty remark.
		if (TextUtils.isEmpty(detailData.getRemark())) {
			noteEdit.setHint("填写备注信息~");
		} else {
			noteEdit.setHint(detailData.getRemark());
		}
	}

	@Override
	public void setListeners() {
		// These lookups must run after setContentView in initParams, or findViewById has no layout
		// to search.
		dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_customer_detail);
		tipText = (TextView) findViewById(R.id.tv_tip_customer_detail);
		contentLayout = (LinearLayout) findViewById(R.id.ll_customer_content);
		iconImage = (CircularImage) findViewById(R.id.ci_customer_icon);
		nameText = (TextView) findViewById(R.id.tv_customer_name);
		shopNameText = (TextView) findViewById(R.id.tv_customer_shopname);
		ygDateText = (TextView) findViewById(R.id.tv_customer_ygdate);
		phoneText = (TextView) findViewById(R.id.tv_customer_phone);
		ygDataLayout = (RelativeLayout) findViewById(R.id.rl_customer_ygdata);
		orderLayout = (RelativeLayout) findViewById(R.id.rl_customer_order);
		noteCommitText = (TextView) findViewById(R.id.tv_note_commit);
		noteEdit = (EditText) findViewById(R.id.et_customer_note);
	}

	@Override
	public void initTitle() {
		leftSubText.setText("客户详情");
		// All four clickable views route to this activity's onClick. The text watcher also holds
		// this activity.
		noteCommitText.setOnClickListener(this);
		ygDataLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		noteEdit.addTextChangedListener(new RemarkTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first. The switch below handles only this screen's ids
		// and ignores the rest.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.tv_customer_phone:
			// Acts only when the phone text is non-empty. ACTION_DIAL opens the dialer prefilled
			// without placing a call; for example, the text "12345" becomes the URI "tel:12345".
			if (!TextUtils.isEmpty(phoneText.getText())) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + phoneText.getText().toString());
				intent.setData(data);
				startActivity(intent);
			}
			break;
		case R.id.rl_customer_ygdata:
			// Both child screens receive the buyer id as a String under the key "buyerid", which
			// CustomerYgDataActivity reads back.
			Bundle b = new Bundle();
			b.putString("buyerid", buyerId);
			launchWithBundle(CustomerYgDataActivity.class, b);
			break;
		case R.id.rl_customer_order:
			Bundle b1 = new Bundle();
			b1.putString("buyerid", buyerId);
			launchWithBundle(CrmOrderListActivity.class, b1);
			break;
		case R.id.tv_note_commit:
			// The progress dialog opens before the asynchronous remark post starts.
			ProgressDialogUtils.showProgressDialog(this, "");
			submitRemark();
			break;
		}
	}

	/**
	 * Hides both the loading layout and the content so that only the tip text is visible.
	 */
	void showError(String msg) {
		dialogLayout.setVisibility(View.GONE);
		tipText.setVisibility(View.VISIBLE);
		tipText.setText(msg);
		contentLayout.setVisibility(View.GONE);
	}
}
