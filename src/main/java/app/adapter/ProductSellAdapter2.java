/*
 * Shows a seller's product list as rows and drives three bottom popups: one to edit stock and
 * price, one to list a product's variants, and one to confirm taking it off sale. getView binds
 * each row and attaches listener objects that hold this adapter and the row position; those
 * listeners call back into soldOut, showStockDialog and showDetailDialog. The package-private
 * fields products, activity and http are shared with those listeners, which read them directly to
 * build requests. setProducts must supply the list before rows can show, and each network call
 * posts a JSON body with the session token and shows a progress dialog first.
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
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.bean.product.ProductSpecifications;
import com.evvonix.ooshopclient.product.SellProductFragment;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.view.MyListView;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;

@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class ProductSellAdapter2 extends BaseAdapter{
	List<ProductDataProductList> products;
	private BitmapUtils imageLoader;
	Activity activity;
	// Fixed width and height used for every popup this adapter opens.
	private int popupWidth;
	private int popupHeight;
	SellProductFragment fragment;
	// Shared HTTP client, also used by StockUpdateListener for its own request.
	HttpUtils http;
	private LayoutInflater inflater;
	public ProductSellAdapter2(SellProductFragment fragment,BitmapUtils imageLoader,Activity activity, int popupWidth, int popupHeight,HttpUtils http) {
		this.fragment = fragment;
		this.imageLoader = imageLoader;
		this.activity = activity;
		this.popupWidth = popupWidth;
		this.popupHeight = popupHeight;
		this.http = http;
		inflater = LayoutInflater.from(activity);
	}
	// Replaces the list by reference and redraws; passing null empties the list because getCount
	// then returns 0.
	public void setProducts(List<ProductDataProductList> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returning 0 for a null list keeps getView, which calls products.get without a null
		// check, from running before setProducts.
		return products == null ? 0 : products.size();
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
		ViewHolder holder;
		// Builds and caches the views only for a new row; recycled rows reuse the ViewHolder
		// stored in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_product_sell1, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_product_img);
			holder.basePrice = (TextView) convertView.findViewById(R.id.tv_product_baseprice);
			holder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
			holder.sellCount = (TextView) convertView.findViewById(R.id.tv_product_sellnum);
			holder.sellPrice = (TextView) convertView.findViewById(R.id.tv_product_sellprice);
			holder.stockCount = (TextView) convertView.findViewById(R.id.tv_product_storagenum);
			holder.removeButton = (TextView) convertView.findViewById(R.id.tv_product_remove);
			holder.updateButton = (TextView) convertView.findViewById(R.id.tv_product_update);
			holder.colorText = (TextView) convertView.findViewById(R.id.tv_product_color);
			holder.eventText = (TextView) convertView.findViewById(R.id.tv_product_event);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The placeholders are set on the shared loader on every bind, so the same default image
		// covers both the loading and the failed states.
		imageLoader.configDefaultLoadingImage(R.drawable.oo_mall);
		imageLoader.configDefaultLoadFailedImage(R.drawable.oo_mall);
		// The image URL is the service prefix plus the product's image path used as the attachId
		// query value.
		imageLoader.display(holder.image,"http://203.0.113.1/imageRoutePorxyService/download?attachId="+products.get(position).getProductImagePath());
		
		holder.basePrice.setText("￥" + products.get(position).getProductBaseprice());
		// setFlags replaces the paint's flags with strike-through, marking the base price as the
		// old price next to the sell price.
		holder.basePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中划线
		holder.sellPrice.setText("￥"+products.get(position).getProductSellPrice());
		holder.name.setText(products.get(position).getProductName());
		holder.sellCount.setText("已售:" + products.get(position).getProductSellcount());
		holder.stockCount.setText("库存:" + products.get(position).getProductStock());
		
		List<ProductDetailWait> detailWait = products.get(position).getDetailWait();
		ProductSpecifications specifications = products.get(position).getSpecifications();
		// With no variants the text is cleared, so a recycled row does not keep the previous
		// product's text.
		if(detailWait == null || detailWait.size() < 1){
			holder.colorText.setText("");
		} else{
			// Example: spec name "Color" with variants "Red" and "Blue" gives
			// "Color分类:Red\r\rBlue\r\r"; a missing spec name just starts at "分类:".
			StringBuffer sb = new StringBuffer();
			if(specifications != null && specifications.getName() != null){
				sb.append(specifications.getName());
			}
			sb.append("分类:");
			for(int i  = 0; i < detailWait.size();i++){
				sb.append(detailWait.get(i).getName());
				sb.append("\r\r");
			}
			holder.colorText.setText(sb.toString());
		}
		holder.removeButton.setText("下架");
		// New listeners are created on every bind so that a recycled row acts on its current
		// position, not on the one it showed before.
		holder.removeButton.setOnClickListener(new SoldOutClickListener(this, position));
		holder.updateButton.setOnClickListener(new DetailClickListener(this, position));
		return convertView;
	}

	
	// Posts {"token":…, "data":{"onSell":"0", "offlineId":…, "productId":…}}, taking the shop id
	// and token from UserSession and the product from the given position. The result goes to
	// SoldOutCallback with the same position.
	final void soldOut(int position) {
		try{
    		// The progress dialog is shown before the request is built, so it appears even if
    		// encoding the body fails.
    		ProgressDialogUtils.showProgressDialog(activity, null);
			RequestParams ps  = new RequestParams();
			JSONObject json = new JSONObject();
			JSONObject json2 = new JSONObject();
			//下架
			json.put("onSell", "0");
			json.put("offlineId", com.evvonix.ooshopclient.session.UserSession.offlineShopId);
			json.put("productId", products.get(position).getProductId());
			json2.put("token", com.evvonix.ooshopclient.session.UserSession.token);
			json2.put("data", json);
			StringEntity entity = new StringEntity(json2.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");  
			ps.setBodyEntity(entity);
			//请求网络
			String url = "https://203.0.113.1/restful/appvcmProxyService/product/vcmSoldOut";
			http.send(HttpRequest.HttpMethod.POST, url, ps, new SoldOutCallback(this, position));
		}catch (UnsupportedCharsetException e){
			e.printStackTrace();
		}
	}

	/**
	 * 填充商品库存对话框
	 * @param position
	 */
	@SuppressWarnings("deprecation")
	final void showStockDialog(int position) {
		// The first field's hint shows the current stock and the second's shows the sell price, so
		// leaving a field empty means keeping that value.
		View contentView = inflater.inflate(R.layout.dialog_sell_product_layout, null);
		final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
		EditText ed_logistics_company = (EditText) contentView.findViewById(R.id.ed_logistics_company);
		EditText ed_waybill_number = (EditText) contentView.findViewById(R.id.ed_waybill_number);
		ed_logistics_company.setHint(products.get(position).getProductStock());
		ed_waybill_number.setHint(products.get(position).getProductSellPrice());
		TextView tv_storage_confirm = (TextView) contentView.findViewById(R.id.tv_storage_confirm);
		TextView tv_storage_cancle = (TextView) contentView.findViewById(R.id.tv_storage_cancle);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 这里如果不设置背景为半透明，无法点击外部区域的边缘消失。例如：popwinwindow的背景图片的圆角修饰，在外部点击无法消失popwindow
		popupWindow.setFocusable(true);// 取得焦点
		popupWindow.setAnimationStyle(R.style.pay_tip_anim);
		// The popup is anchored at the bottom of the activity's sell_product view, so the activity
		// layout must contain that view.
		popupWindow.showAtLocation((View) this.activity.findViewById(R.id.sell_product), Gravity.BOTTOM, 0, 0);// 在空隙中显示，并非view下方
		popupWindow.update();
		
		// pop的相关监听
		ed_waybill_number.addTextChangedListener(new PriceTextWatcher2(this, ed_waybill_number));
		// The stock field is passed as the listener's priceEdit and the price field as its
		// stockEdit; the listener sends them as "store" and "price".
		tv_storage_confirm.setOnClickListener(new StockUpdateListener(this, ed_logistics_company,
				ed_waybill_number, popupWindow, position));
		tv_storage_cancle.setOnClickListener(new DismissPopupListener(this, popupWindow));
	}
	
	/**
	 * 显示商品分类对话框
	 */
	@SuppressWarnings("deprecation")
	final void showDetailDialog(int position) {
		// Lists the product's variants from getDetailWait in a ProductColorAdapter; the commit
		// button hands that adapter and the position to StockUpdateClickListener.
		View contentView = inflater.inflate(R.layout.dialog_sell_product_layout2, null);
		TextView tv_commit = (TextView) contentView.findViewById(R.id.tv_commit);
		TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_commit1);
		MyListView lv_product_sell = (MyListView) contentView.findViewById(R.id.lv_product_sell);
		ProductColorAdapter pAdapter = new ProductColorAdapter(activity);
		lv_product_sell.setAdapter(pAdapter);
		pAdapter.setProducts(products.get(position).getDetailWait());
		final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 这里如果不设置背景为半透明，无法点击外部区域的边缘消失。例如：popwinwindow的背景图片的圆角修饰，在外部点击无法消失popwindow
		popupWindow.setFocusable(true);// 取得焦点
		popupWindow.setAnimationStyle(R.style.pay_tip_anim);
		popupWindow.showAtLocation((View) this.activity.findViewById(R.id.sell_product), Gravity.BOTTOM, 0, 0);// 在空隙中显示，并非view下方
		popupWindow.update();
		tv_commit.setOnClickListener(new StockUpdateClickListener(this, pAdapter, position, popupWindow));
		tv_cancle.setOnClickListener(new SafeDismissListener(this, popupWindow));
	}

	@SuppressWarnings("deprecation")
	private void showConfirmDialog(int position) {
		View contentView = inflater.inflate(R.layout.dialog_sell_product_layout1, null);
		final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 这里如果不设置背景为半透明，无法点击外部区域的边缘消失。例如：popwinwindow的背景图片的圆角修饰，在外部点击无法消失popwindow
		popupWindow.setFocusable(true);// 取得焦点
		popupWindow.setAnimationStyle(R.style.pay_tip_anim);
		popupWindow.showAtLocation((View) this.activity.findViewById(R.id.sell_product), Gravity.BOTTOM, 0, 0);// 在空隙中显示，并非view下方
		popupWindow.update();
		
		TextView tv_commit_right = (TextView) contentView.findViewById(R.id.tv_commit_right);
		TextView tv_commit_left = (TextView) contentView.findViewById(R.id.tv_commit_left);
		tv_commit_right.setOnClickListener(new DismissWindowListener(this, popupWindow));
		tv_commit_left.setOnClickListener(new SoldOutConfirmListener(this, position));
	
	}
	
	static class ViewHolder {
		ImageView image;
		TextView basePrice, sellPrice, name, sellCount, stockCount, removeButton,updateButton,colorText,eventText;
	}

}
