/*
 * Runs the "immediate collection" screen, where a cashier enters an amount, optionally picks one
 * product and a note, and requests a WeChat payment. The views are bound in initView and wired in
 * initListener. Tapping the add-product row opens SelectPayProductActivity with request code 109,
 * and onActivityResult turns the returned product into a one-row list through ProductListAdapter.
 * Tapping the WeChat label checks the amount text, then submitPayment posts a JSON body with the
 * session ids, amount and note, and QrCodeCallback handles the reply. selectedProduct is read by
 * both onActivityResult and the adapter, so the adapter shows nothing until a product has been
 * chosen.
 */
package com.evvonix.ooshopclient.cashier;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.bean.product.ProductSpecifications;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;
import com.evvonix.ooshopclient.view.MyListView;

import com.evvonix.ooshopclient.session.UserSession;

import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 
 * <b>立即收款</b>
 */
public class ImmediateCashierFragment extends BaseFragment {

	/**
	 * 金额
	 */
	EditText amountEdit;
	/**
	 * 微信支付
	 */
	private TextView wechatPayText;
	/**
	 * 二维码
	 */
	ImageView qrCodeImage;
	/**
	 * 店铺名称
	 */
	private TextView shopNameText;
	/**
	 * 操作员
	 */
	private TextView operatorText;

	/**
	 * 收款商品布局
	 */
	private RelativeLayout addProductLayout;

	private TextView addProductText;

	private MyListView productList;

	private LayoutInflater inflater;

	private RelativeLayout deleteLayout;

	private RelativeLayout addNoteLayout;

	private LinearLayout leftDeleteLayout;

	TextView deleteText;

	ImageView clearButton;

	EditText remarkEdit;

	/**
	 * Pixel width of the delete button, converted from 70 dp in initView; it is the start offset
	 * of the delete button's slide-in animation.
	 */
	private int deleteButtonWidth;// 删除按钮宽度

	private ProductDataProductList selectedProduct;// 选中的商品

	private ProductListAdapter productAdapter;

	/**
	 * Row index returned by the product picker, or -1 for no product; it is sent back as the "pos"
	 * extra the next time the picker opens.
	 */
	private int selectedPos = -1;// 所选商品的索引

	/**
	 * Set from the chosen product and reset to an empty string when the picker returns no product.
	 */
	private String productId;// 所选商品id

	int productCount = 1;// 商品数量

	private EditText noteEdit;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_immediate, null);
	}

	/**
	 * Reads views that initView binds, so initView must have run before this is called.
	 */
	@Override
	public void initData() {
		shopNameText.setText(UserSession.shopName);
		operatorText.setText(UserSession.operatorName);
	}

	@Override
	public void initView() {
		amountEdit = (EditText) rootView.findViewById(R.id.immediate_payee_amount_content);
		wechatPayText = (TextView) rootView.findViewById(R.id.immediate_billing_method_wx);
		qrCodeImage = (ImageView) rootView.findViewById(R.id.immediate_two_dimension_code_img);
		shopNameText = (TextView) rootView.findViewById(R.id.immediate_current_shop_content);
		operatorText = (TextView) rootView.findViewById(R.id.immediate_operator_content);

		addProductLayout = (RelativeLayout) rootView.findViewById(R.id.rl_addproduct);
		// The QR code image stays hidden until a payment reply arrives.
		qrCodeImage.setVisibility(View.INVISIBLE);
		productList = (MyListView) rootView.findViewById(R.id.mylv);
		inflater = LayoutInflater.from(getActivity());
		addProductText = (TextView) rootView.findViewById(R.id.tv_addrproduct);

		deleteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_adddel);

		addNoteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_addnote);
		leftDeleteLayout = (LinearLayout) rootView.findViewById(R.id.ll_left_adddel);
		deleteText = (TextView) rootView.findViewById(R.id.tv_delete);
		remarkEdit = (EditText) rootView.findViewById(R.id.ed_adddel_address);
		clearButton = (ImageView) rootView.findViewById(R.id.iv_adddel_clear);
		// Converts 70 dp to pixels for the current screen, so the delete button slides in by
		// exactly its own width.
		deleteButtonWidth = DensityUtils.dip2px(activity, 70.0F);
		noteEdit = (EditText) rootView.findViewById(R.id.ed_immediate_note);
	}

	@Override
	public void initListener() {
		wechatPayText.setOnClickListener(this);
		addProductLayout.setOnClickListener(this);
		addNoteLayout.setOnClickListener(this);
		leftDeleteLayout.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		// 支付金额输入内容监听
		amountEdit.addTextChangedListener(new AmountInputWatcher(this));
		remarkEdit.addTextChangedListener(new AmountClearWatcher(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 109 is the request code passed to startActivityForResult in onClick, so only replies
		// from the product picker are handled here.
		switch (requestCode) {
		case 109:// 立即收 支付商品
			// With no result intent the selection is left unchanged, and the existing list is only
			// redrawn.
			if (data == null) {// 没有传递参数 刷新即可
				if (productAdapter != null) {
					productAdapter.notifyDataSetChanged();
				}
			} else {// 传递了参数
				selectedProduct = (ProductDataProductList) data.getSerializableExtra("payProduct");
				if (selectedProduct != null) {// 选中的商品数据不为空时刷新数据
					// A new adapter is attached each time a product is chosen; its getCount now
					// returns 1 because selectedProduct is set.
					productAdapter = new ProductListAdapter();
					selectedPos = data.getIntExtra("returnPos", -1);
					productId = selectedProduct.getProductId();
					productList.setAdapter(productAdapter);
					productAdapter.notifyDataSetChanged();
					addProductText.setText("切换商品");
				} else {
					selectedPos = -1;
					productId = "";
					if (productAdapter != null) {
						productAdapter.notifyDataSetChanged();
					}
					addProductText.setText("添加商品");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 向服务器传递数据
	 * 
	 * @param amount
	 */
	private void submitPayment(String amount) {
		// Sends the body as a JSON object of the form {"data": {...}, "token": ...}. Any exception
		// while building or sending it is only printed.
		try {
			// 二维码图片数据
			RequestParams params = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject jsonData = new JSONObject();
			
			jsonData.put("offlineshopid", UserSession.offlineShopId);// 当前店铺ID
			jsonData.put("userid", UserSession.userId);// 用户id
			jsonData.put("type", "weixin");// 支付类型
			jsonData.put("payablefee", amount);// 支付金额
			jsonData.put("shopid", UserSession.shopId);//主店id
			// The note is taken from noteEdit, not from remarkEdit in the slide-in remark row.
			jsonData.put("depict", noteEdit.getText().toString());// 备注

			json.put("data", jsonData);// 数据
			json.put("token", UserSession.token);// token

			// The JSON is encoded as UTF-8 so that Chinese text in the note reaches the server
			// intact.
			StringEntity paramEntity = new StringEntity(json.toString(), "UTF-8");
			paramEntity.setContentEncoding("UTF-8");
			paramEntity.setContentType("application/json");
			params.setBodyEntity(paramEntity);
			// The reply is handled asynchronously by QrCodeCallback; this method returns before it
			// arrives.
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/scanpay/appcollect", params, new QrCodeCallback(ImmediateCashierFragment.this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_addproduct:
			Intent intent = new Intent(getActivity(), SelectPayProductActivity.class);
			intent.putExtra("pos", selectedPos);
			startActivityForResult(intent, 109);
			break;
		case R.id.rl_addnote:
			// Swaps the "add note" row for the remark row, which slides in from 1080 px to the
			// left over 600 ms.
			if (addNoteLayout.getVisibility() == View.VISIBLE) {
				addNoteLayout.setVisibility(View.GONE);
			}
			if (deleteLayout.getVisibility() == View.GONE) {
				TranslateAnimation deleteAnimation = new TranslateAnimation(-1080, 0, 0, 0);
				deleteAnimation.setDuration(600);
				deleteLayout.setVisibility(View.VISIBLE);
				deleteLayout.startAnimation(deleteAnimation);
				// The delete button starts hidden whenever the remark row opens; tapping its left
				// area reveals it.
				if (deleteText.getVisibility() == View.VISIBLE) {
					deleteText.setVisibility(View.GONE);
				}
				remarkEdit.setText("");
				remarkEdit.setHint("请添加备注");
				remarkEdit.setFocusable(true);
				remarkEdit.setFocusableInTouchMode(true);
				remarkEdit.requestFocus();
				remarkEdit.findFocus();
			}
			break;
		case R.id.ll_left_adddel:
			if (deleteText.getVisibility() == View.GONE) {
				// Slides the delete button in from its own width to the right over 300 ms.
				TranslateAnimation animation = new TranslateAnimation(deleteButtonWidth, 0, 0, 0);
				animation.setDuration(300);
				deleteText.setVisibility(View.VISIBLE);
				deleteText.startAnimation(animation);
			}
			break;
		case R.id.iv_adddel_clear:
			remarkEdit.setText("");
			break;
		case R.id.tv_delete:
			// Reverses the note swap: the "add note" row slides back in from 1080 px to the right
			// and the remark row is hidden.
			TranslateAnimation addAnimation = new TranslateAnimation(1080, 0, 0, 0);
			addAnimation.setDuration(600);
			addNoteLayout.setVisibility(View.VISIBLE);
			deleteLayout.setVisibility(View.GONE);
			addNoteLayout.startAnimation(addAnimation);
			break;
		case R.id.immediate_billing_method_wx:
			String amount = amountEdit.getText().toString();//输入的金额
			// Empty text and the exact strings "0" and "0.0" are rejected. Any other text goes on
			// to the length check.
			if (TextUtils.isEmpty(amount) || amount.equals("0") || amount.equals("0.0")) {
				ToastUtils.showToast("请输入应支付的金额!", activity);
			} else {
				// Limits are applied to the text length. With a decimal point, up to 9 characters
				// pass, so "123456.78" is accepted. Without one, up to 7 pass, so "1234567" is
				// accepted and "12345678" is rejected.
				if (amount.contains(".")) {
					if (amount.length() > 9) {
						ToastUtils.showToast("您输入的支付金额超出限制,请重新输入!", activity);
					} else {
						// The progress dialog is shown before the request is sent.
						ProgressDialogUtils.showProgressDialog(activity, null);
						submitPayment(amount);
					}
				} else {
					if (amount.length() > 7) {
						ToastUtils.showToast("您输入的支付金额超出限制,请重新输入!", activity);
					} else {
						ProgressDialogUtils.showProgressDialog(activity, null);
						submitPayment(amount);
					}
				}
			}
			break;
		}
	}

	/**
	 * Shows at most one row, built from selectedProduct; getItem and getItemId return only
	 * placeholders.
	 */
	public class ProductListAdapter extends BaseAdapter {
		final ImmediateCashierFragment fragment = ImmediateCashierFragment.this;

		@Override
		public int getCount() {
			return (selectedProduct != null) ? 1 : 0;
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
			// On the first call the row layout is inflated and its child views are cached in a
			// ProductViewHolder stored as the view's tag; recycled views reuse that holder.
			ProductViewHolder holder = null;
			if (convertView == null) {
				holder = new ProductViewHolder();
				convertView = inflater.inflate(R.layout.item_immediatecashier, parent, false);
				holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product_img);
				holder.basePriceText = (TextView) convertView.findViewById(R.id.tv_product_baseprice);
				holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
				holder.sellPriceText = (TextView) convertView.findViewById(R.id.tv_product_sellprice);
				holder.colorText = (TextView) convertView.findViewById(R.id.tv_product_color);
				holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.ll_selectpayproduct);
				holder.addButton = (TextView) convertView.findViewById(R.id.tv_right_add);
				holder.reduceButton = (TextView) convertView.findViewById(R.id.tv_left_reduce);
				holder.numberText = (TextView) convertView.findViewById(R.id.tv_number);
				convertView.setTag(holder);
			} else {
				holder = (ProductViewHolder) convertView.getTag();
			}

			bitmapUtils.display(holder.productImage, "http://203.0.113.10/imageRoutePorxyService/download?attachId="
					+ selectedProduct.getProductImagePath());
			holder.basePriceText.setText("￥" + selectedProduct.getProductBaseprice());
			// Sets the strike-through flag on the base price, shown next to the sell price.
			holder.basePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 原价加线
			holder.sellPriceText.setText("￥" + selectedProduct.getProductSellPrice());
			holder.productName.setText(selectedProduct.getProductName());

			List<ProductDetailWait> detailWait = selectedProduct.getDetailWait();
			ProductSpecifications specifications = selectedProduct.getSpecifications();

			// Builds the category text as the specification name, then "分类:", then each detail
			// name followed by two carriage returns. For example, "颜色" with details 红 and 蓝 gives
			// "颜色分类:红\r\r蓝\r\r". Without details the text is cleared, so a recycled row keeps no
			// old category.
			if (detailWait != null && detailWait.size() >= 1) {
				StringBuffer sb = new StringBuffer();
				if (specifications != null && specifications.getName() != null) {
					sb.append(specifications.getName());
				}
				sb.append("分类:");
				for (int i = 0; i < detailWait.size(); i++) {
					sb.append(detailWait.get(i).getName());
					sb.append("\r");
					sb.append("\r");
				}
				holder.colorText.setText(sb.toString());
			} else {
				holder.colorText.setText("");// 未设置分类
			}

			// 增加商品个数
			holder.addButton.setOnClickListener(new IncreaseClickListener(this, holder));

			holder.reduceButton.setOnClickListener(new DecreaseClickListener(this, holder));

			return convertView;
		}
	}

	/**
	 * Holds the row's child views so getView looks them up only once per inflated row.
	 */
	static class ProductViewHolder {
		ImageView productImage;
		TextView productName;
		TextView basePriceText;
		TextView sellPriceText;
		TextView colorText;
		LinearLayout selectLayout;
		TextView addButton;
		TextView reduceButton;
		TextView numberText;
	}
}
