/*
 * Binds a list of stock products to rows showing the image, crossed-out base price, sell price,
 * sold and stock counts and variant names. It also builds the popups that act on one product: a
 * listing confirmation, a price and stock editor, and a per-SKU editor. Rows and popups attach
 * listeners that carry this adapter plus a row position. The package-private fields let the
 * listeners in this package read the list, activity and HTTP client directly. Every popup uses the
 * constructor's width and height and is shown at the bottom of a view looked up in the activity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.bean.product.ProductSpecifications;
import com.evvonix.ooshopclient.product.StorageProductFragment;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.view.MyListView;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 库存商品列表适配器，可上架商品或修改价格和库存
 */
@SuppressLint("InflateParams")
public class ProductSellAdapter extends BaseAdapter {

	private BitmapUtils bitmapUtils;

	/**
	 * Used for the inflater and to look up popup anchor views, so its layout must contain
	 * ll_storage and sell_product.
	 */
	Activity activity;

	private LayoutInflater inflater;

	/**
	 * Null until setProducts is called; listeners keep indexes into this list, not product
	 * objects.
	 */
	List<ProductDataProductList> products;

	/**
	 * Width and height given to every PopupWindow this adapter creates.
	 */
	private int popupWidth;

	private int popupHeight;

	/**
	 * Shared HTTP client used by listProduct and by the update listeners.
	 */
	HttpUtils httpUtils;

	StorageProductFragment fragment;


	/**
	 * 
	 * @param fragment
	 * @param bitmapUtils
	 *            构建加载图片所需的必要参数
	 * @param activity
	 * @param popupWidth
	 * @param popupHeight
	 * @param httputils
	 *            请求所需的必要参数
	 */
	public ProductSellAdapter(StorageProductFragment fragment,BitmapUtils bitmapUtils, Activity activity, int popupWidth, int popupHeight,HttpUtils httputils) {
		this.fragment=fragment;
		this.bitmapUtils = bitmapUtils;
		this.activity = activity;
		this.popupWidth = popupWidth;
		this.popupHeight = popupHeight;
		this.httpUtils = httputils;
		inflater = LayoutInflater.from(activity);
	}

	private static class ViewHolder {
		ImageView productImage;
		TextView basePrice;
		TextView sellPrice;
		TextView productName;
		TextView sellCount;
		TextView storageCount;
		TextView removeButton;
		TextView updateButton;
		TextView colorView;
		TextView eventView;
	}

	/**
	 * Swaps the list reference and refreshes the rows; positions held by already open popups then
	 * index the new list.
	 */
	public void setProducts(List<ProductDataProductList> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows no rows, so getView is never reached before setProducts.
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null here and id 0 below, so rows are told apart only by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final ViewHolder viewHolder;
		// Child views are looked up only for a newly inflated row; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_product_sell1, null);

			viewHolder.productImage = (ImageView) convertView.findViewById(
					R.id.iv_product_img);
			viewHolder.basePrice = (TextView) convertView.findViewById(
					R.id.tv_product_baseprice);
			viewHolder.productName = (TextView) convertView.findViewById(
					R.id.tv_product_name);
			viewHolder.sellCount = (TextView) convertView.findViewById(
					R.id.tv_product_sellnum);
			viewHolder.sellPrice = (TextView) convertView.findViewById(
					R.id.tv_product_sellprice);
			viewHolder.storageCount = (TextView) convertView.findViewById(
					R.id.tv_product_storagenum);
			viewHolder.removeButton = (TextView) convertView.findViewById(
					R.id.tv_product_remove);
			viewHolder.updateButton = (TextView) convertView.findViewById(
					R.id.tv_product_update);
			viewHolder.colorView = (TextView) convertView.findViewById(
					R.id.tv_product_color);
			viewHolder.eventView = (TextView) convertView.findViewById(
					R.id.tv_product_event);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 当前图片链接地址
		bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);
		// The same placeholder is used while loading and on failure; the product's image path is
		// appended as the attachId query value.
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
		bitmapUtils.display(
				viewHolder.productImage,
				"http://203.0.113.10/imageRoutePorxyService/download?attachId="
						+ products.get(position).getProductImagePath());

		viewHolder.basePrice.setText("￥"
				+ products.get(position).getProductBaseprice());
		// Sets the paint flags to strike-through so the base price shows as the original price.
		viewHolder.basePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.sellPrice.setText("￥"
				+ products.get(position).getProductSellPrice());
		viewHolder.productName.setText(products.get(position).getProductName());
		viewHolder.sellCount.setText("已售:"
				+ products.get(position).getProductSellcount());
		viewHolder.storageCount.setText("库存:"
				+ products.get(position).getProductStock());
		viewHolder.removeButton.setText("上架");
		// The variant line is filled only when the product has at least one detail entry,
		// otherwise cleared so a recycled row drops the previous text. Example: spec name "颜色"
		// with details "红" and "蓝" gives "颜色分类:红\r\r蓝\r\r"; with no spec or spec name the text
		// starts at "分类:".
		if (products.get(position).getDetailWait() != null
				&& products.get(position).getDetailWait().size() >= 1) {
			StringBuffer strBuffer = new StringBuffer();
			ProductSpecifications productSpecifications = products.get(position)
					.getSpecifications();
			if (productSpecifications != null && productSpecifications.getName() != null)
				strBuffer.append(productSpecifications.getName());
			strBuffer.append("分类:");
			for (int i = 0; i < products.get(position).getDetailWait().size(); i++) {
				strBuffer.append(products.get(position).getDetailWait().get(i)
						.getName());
				strBuffer.append("\r");
				strBuffer.append("\r");
			}
			viewHolder.colorView.setText(strBuffer.toString());
		} else {
			viewHolder.colorView.setText("");
		}
		// 按钮点击事件
		viewHolder.removeButton.setOnClickListener(new OffShelfClickListener(
				this, position));

		// Listeners are replaced on every bind because a recycled row may now show another
		// position; the button labelled 上架 gets OffShelfClickListener, this one
		// SellActionClickListener.
		viewHolder.updateButton.setOnClickListener(new SellActionClickListener(
				this, position));

		return convertView;
	}

	/**
	 * Builds a popup asking whether to list the product: the right button gets
	 * HidePopupClickListener with the popup, the left gets OffShelfConfirmClickListener with the
	 * position.
	 */
	private void showListConfirmDialog(int position) {
		/** 上架弹出框 */
		View popview = inflater.inflate(R.layout.dialog_sell_product_layout1,
				null);
		PopupWindow popupWindow = new PopupWindow(popview, popupWidth,
				popupHeight);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.pay_tip_anim);
		popupWindow.showAtLocation((View) activity.findViewById(R.id.ll_storage),
				Gravity.BOTTOM, 0, 0);
		popupWindow.update();
		TextView tvContent = (TextView) popview.findViewById(R.id.tv_content);
		TextView tvRightContent = (TextView) popview
				.findViewById(R.id.tv_commit_right);
		TextView tvLeftContent = (TextView) popview
				.findViewById(R.id.tv_commit_left);
		tvContent.setText("是否上架商品");
		tvRightContent.setOnClickListener(new HidePopupClickListener(this,
				popupWindow));
		tvLeftContent.setOnClickListener(new OffShelfConfirmClickListener(this,
				position));
	}

	/**
	 * 上架 接口地址：/product/vcmSoldOut
	 * 
	 * @param position
	 */
	final void listProduct(final int position) {
		try {
			ProgressDialogUtils.showProgressDialog(activity, "正在提交数据...");
			RequestParams params = new RequestParams();
			JSONObject data = new JSONObject();
			JSONObject jsonData = new JSONObject();
			// Data holds onSell "1", the shop under key offlineId and the product id, inside the
			// same data/token envelope the update requests use; OffShelfCallback receives the
			// adapter and position.
			data.put("onSell", "1");
			data.put("offlineId",UserSession.offlineShopId );
			data.put("productId", products.get(position).getProductId());
			jsonData.put("token", UserSession.token);
			jsonData.put("data", data);
			StringEntity entity = new StringEntity(jsonData.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.10/restful/appvcmProxyService/product/vcmSoldOut", params,
					new OffShelfCallback(this,position));
		} catch (UnsupportedCharsetException e) {
			// A charset failure only prints its trace and sends nothing.
			e.printStackTrace();
		}
	}

	/**
	 * 价格库存弹出对话框
	 * 
	 * @param position
	 */
	final void showEditStockDialog(final int position) {

		View popview = inflater.inflate(R.layout.dialog_sell_product_layout,
				null);
		final PopupWindow popupWindow = new PopupWindow(popview, popupWidth,
				popupHeight);
		final EditText priceEdit = (EditText) popview
				.findViewById(R.id.ed_waybill_number);
		final EditText store = (EditText) popview
				.findViewById(R.id.ed_logistics_company);
		// Hints show the current stock and sell price, the same values UpdateStockClickListener
		// sends when a field is left empty.
		store.setHint(products.get(position).getProductStock());
		priceEdit.setHint(products.get(position).getProductSellPrice());
		TextView confirm = (TextView) popview
				.findViewById(R.id.tv_storage_confirm);
		TextView cancle = (TextView) popview
				.findViewById(R.id.tv_storage_cancle);
		// 解决点击外边不消失，显示视图内容的问题
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Focusable so the EditTexts inside the popup can take keyboard input.
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.pay_tip_anim);
		// 在指定位置显示PopupWindow
		popupWindow.showAtLocation((View) activity.findViewById(R.id.ll_storage),
				Gravity.BOTTOM, 0, 0);
		popupWindow.update();
		// Only the price field gets PriceInputWatcher; the stock field is not watched.
		priceEdit.addTextChangedListener(new PriceInputWatcher(this, priceEdit));
		// The confirm listener keeps the EditTexts themselves and reads their text when tapped,
		// not now.
		confirm.setOnClickListener(new UpdateStockClickListener(this, store, priceEdit, position, popupWindow));
		cancle.setOnClickListener(new DismissPopupClickListener(this, popupWindow));

	}

	/**
	 * 弹出sku框
	 * 
	 * @param position
	 */
	final void showSkuDialog(int position) {
		// 颜色尺寸
		View popviewupdate = inflater.inflate(
				R.layout.dialog_sell_product_layout2, null);
		TextView tvCommitEvent = (TextView) popviewupdate
				.findViewById(R.id.tv_commit);
		TextView tvCommitEventCancel = (TextView) popviewupdate
				.findViewById(R.id.tv_commit1);
		MyListView listView = (MyListView) popviewupdate
				.findViewById(R.id.lv_product_sell);
		// A new ProductColorAdapter is made for each dialog and filled with the product's
		// detailWait list; BatchUpdateClickListener later reads this same adapter's backup
		// products.
		ProductColorAdapter productColorAdapter = new ProductColorAdapter(
				activity);
		listView.setAdapter(productColorAdapter);
		productColorAdapter.setProducts(products.get(position).getDetailWait());
		final PopupWindow update_popupWindow = new PopupWindow(popviewupdate,
				popupWidth, popupHeight);
		// 下方pop框弹出
		// 解决点击外边不消失，显示视图内容的问题
		update_popupWindow.setOutsideTouchable(true);
		update_popupWindow.setBackgroundDrawable(new BitmapDrawable());
		update_popupWindow.setFocusable(true);
		// This popup is shown at the bottom of sell_product, unlike the others that use
		// ll_storage.
		update_popupWindow.setAnimationStyle(R.style.pay_tip_anim);
		// 在指定位置显示PopupWindow
		update_popupWindow.showAtLocation(
				(View) activity.findViewById(R.id.sell_product), Gravity.BOTTOM, 0, 0);
		update_popupWindow.update();
		// Confirm and cancel both get this popup, confirm through BatchUpdateClickListener and
		// cancel through CancelPopupClickListener.
		tvCommitEvent.setOnClickListener(new BatchUpdateClickListener(this,
				productColorAdapter, position, update_popupWindow));
		tvCommitEventCancel.setOnClickListener(new CancelPopupClickListener(
				this, update_popupWindow));
	}
}
