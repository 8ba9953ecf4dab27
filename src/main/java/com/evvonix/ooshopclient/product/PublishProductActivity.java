/*
 * Builds the form for publishing a product. Category and brand are picked from dialogs filled from
 * a local catalog database. Main and detail images and color tags live in the shared static lists
 * of PublishData and are shown in three grids. Either publish button checks the fields and sends
 * everything in one multipart POST. The views must be looked up in setListeners after initParams
 * sets the layout and before loadData or initTitle touch them, and any change to a PublishData
 * list needs notifyDataSetChanged on the adapter that shows it.
 */
package com.evvonix.ooshopclient.product;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import app.repository.sqlite.CatalogSqliteDao;
import com.evvonix.ooshopclient.bean.brand.BrandList;
import com.evvonix.ooshopclient.bean.brand.ProductTypeList;
import com.evvonix.ooshopclient.product.publish.PublishData;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 
 * <b>类描述<b>：商品信息发布
 */
public class PublishProductActivity extends BaseActivity {
	private EditText nameEdit;
	private EditText sizeEdit;
	EditText typeEdit;
	EditText brandEdit;
	EditText basePriceEdit;
	EditText sellPriceEdit;
	EditText postageEdit;
	private EditText storageEdit;
	private EditText detailEdit;
	private TextView pubStorageView;
	private TextView pubSellView;
	private GridView brandGrid;
	private GridView imageGrid;
	private GridView colorGrid;
	EditText colorInput;
	LinearLayout addColorLayout;
	RelativeLayout inputColorLayout;
	private LayoutInflater inflater;	
	private BrandImageAdapter brandAdapter;  
	private ImageGridAdapter imageAdapter; 
	/**
	 * Category labels, in the same order as productTypes, so one index picks the same entry in
	 * both; stays null when the catalog returns no types.
	 */
	String[] typeNames;
	private List<ProductTypeList> productTypes;
	/**
	 * Index into productTypes of the checked category; the brand dialog reads it to choose which
	 * brands to list.
	 */
	int selectedTypeIndex = 0;
	/**
	 * Rebuilt each time the brand dialog opens, for the category selected at that moment; null
	 * when that category has no brands.
	 */
	String[] brandNames;
	int selectedBrandIndex = 0;
	/**
	 * Opened in loadData; besides listing types and brands, it turns the chosen names back into
	 * codes when publishing.
	 */
	private CatalogSqliteDao productCatalog;
	ColorGridAdapter colorAdapter;

	@Override
	public void initParams() {		
    	// Only the layout is set here; the widgets are looked up afterwards in setListeners.
    	setContentView(R.layout.activity_publish_product);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void loadData() {
		// Relies on setListeners having run already, since the grids used below are assigned
		// there.
		leftSubText.setText("商品发布");
		inflater = LayoutInflater.from(this);   
		brandAdapter = new BrandImageAdapter();
		brandGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		brandGrid.setAdapter(brandAdapter); 
		brandGrid.setOnItemClickListener(new PublishImageItemClickListener(this));
		imageAdapter = new ImageGridAdapter();
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageGrid.setAdapter(imageAdapter);  
		imageGrid.setOnItemClickListener(new PublishExtraItemClickListener(this));
		colorAdapter = new ColorGridAdapter();
		colorGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		colorGrid.setAdapter(colorAdapter);
		// Every fresh form starts with exactly one default color, so the style parameter has a
		// value unless the user removes it.
		PublishData.colors.clear();
		PublishData.colors.add("黑色"); 
		// 清理临时文件夹中残留的文件
		if (PublishData.brandPaths.size() > 0) {
			File tmpFile = getTempFile(PublishData.brandPaths.get(0));
			String dirPath = tmpFile.getParent();
			File dir = new File(dirPath);
			File[] listFiles = dir.listFiles();
			for (File temp : listFiles) {
				if (temp.isFile()) {
					temp.delete();
				}
			} 
		}  
		if (PublishData.imagePaths.size() > 0) {
			File tmpFile = getTempFile(PublishData.imagePaths.get(0));
			String dirPath = tmpFile.getParent();
			File dir = new File(dirPath); 
			File[] listFiles = dir.listFiles();
			for (File temp : listFiles) {
				if (temp.isFile()) {
					temp.delete();
				}
			}
		}
		// The lists are cleared only after the cleanup, because their first entries are needed
		// above to find the folders.
		PublishData.brandPaths.clear();
		PublishData.imagePaths.clear();

		//获取商品分类数据  
		productCatalog = new CatalogSqliteDao(this);	
		// The category labels are built once, so the category dialog shows what the catalog held
		// when the form loaded.
		productTypes = productCatalog.getProductTypes();
		if (null != productTypes && productTypes.size() > 0) {
			typeNames = new String[productTypes.size()];			
			for (int i = 0; i < productTypes.size(); i++) {
				typeNames[i] = productTypes.get(i).getName();
			}
		}

	}
	
	/**
	 * 获取临时存储文件
	 * @param filePath 原文件路径
	 */
	public File getTempFile(String filePath) {     
		// Maps a source path to a same-named file in an oomall_tmp subfolder, e.g.
		// "/sdcard/DCIM/a.jpg" becomes "/sdcard/DCIM/oomall_tmp/a.jpg", and a bare "a.jpg" becomes
		// the relative "oomall_tmp/a.jpg". It creates the folder when missing, but not the file.
		final File file = new File(filePath);
		// 生成oomall_tmp文件夹下与源文件同名的临时文件
		String dirPath = file.getParent() != null ? file.getParent()+ File.separator +"oomall_tmp"+ File.separator : "oomall_tmp"+ File.separator; 
		File tmpDir = new File(dirPath);   
		if (!tmpDir.exists()) {
			tmpDir.mkdirs();
		}
		File result = new File(dirPath, file.getName());
		return result;
	} 

	@Override
	public void setListeners() {
		// Finds every widget the other hooks use, so it has to run before loadData and initTitle.
		brandGrid = (GridView) this.findViewById(R.id.gv_product_brands);
		imageGrid = (GridView) this.findViewById(R.id.gv_product_images);
		colorGrid = (GridView) this.findViewById(R.id.gv_product_colors);
		addColorLayout = (LinearLayout) this.findViewById(R.id.ll_product_addcolor);
		colorInput = (EditText) this.findViewById(R.id.ed_product_inputcolor);
		inputColorLayout = (RelativeLayout) this.findViewById(R.id.rl_product_inputcolor);
		nameEdit = (EditText) this.findViewById(R.id.ed_product_name);
		sizeEdit = (EditText) this.findViewById(R.id.ed_product_size);
		basePriceEdit = (EditText) this.findViewById(R.id.et_product_baseprice);
		sellPriceEdit = (EditText) this.findViewById(R.id.et_product_sellprice);
		storageEdit = (EditText) this.findViewById(R.id.ed_product_storagenum);
		postageEdit = (EditText) this.findViewById(R.id.et_product_postage);
		detailEdit = (EditText) this.findViewById(R.id.ed_product_imgdetail);
		pubStorageView = (TextView) this.findViewById(R.id.tv_product_pubStorage);
		pubSellView = (TextView) this.findViewById(R.id.tv_product_pubSell);
		typeEdit = (EditText) this.findViewById(R.id.ed_product_type);
		brandEdit = (EditText) this.findViewById(R.id.ed_product_brand);
	}

	@Override
	public void initTitle() {
		// Wires the click targets to this activity's onClick, and hands the color input and the
		// three money fields to their own listener classes.
		addColorLayout.setOnClickListener(this);
		typeEdit.setOnClickListener(this);
		brandEdit.setOnClickListener(this);
		colorInput.setOnEditorActionListener(new TagEditorActionListener(this));
		basePriceEdit.addTextChangedListener(new PriceTextWatcher(this)); 	
		sellPriceEdit.addTextChangedListener(new SellPriceTextWatcher(this)); 	
		postageEdit.addTextChangedListener(new PostageTextWatcher(this)); 	

		pubStorageView.setOnClickListener(this);
		pubSellView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's handler runs first for every click; ids not matched below fall through to
		// default.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_product_addcolor:
			// Swaps the add-color button for the text row; entered colors are handled by
			// TagEditorActionListener.
			inputColorLayout.setVisibility(View.VISIBLE);
			addColorLayout.setVisibility(View.GONE);
			break;
		case R.id.ed_product_type:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);  
			builder.setTitle("请选择商品类目");  			
			// The listener gets this activity and the current selectedTypeIndex is shown as
			// checked, so reopening the dialog keeps the last choice.
			builder.setSingleChoiceItems(typeNames, selectedTypeIndex,
					new TypeSelectListener(this));
			final AlertDialog dialog = builder.create();  
			dialog.show(); 
			// Size and gravity are set after show(), on the live window: the dialog takes the full
			// screen width and three quarters of the height, e.g. 1920 px tall gives 1440.
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); 
			Display windowDisplay = getWindowManager().getDefaultDisplay();
			int dialogHeight = windowDisplay.getHeight()*3/4;
			int dialogWidth = windowDisplay.getWidth();
			params.gravity = Gravity.CENTER;
			params.height = dialogHeight; 
			params.width = dialogWidth;
			dialog.getWindow().setAttributes(params);
			break;
		case R.id.ed_product_brand:
			// Stops before productTypes.get when the stored index is beyond the loaded categories.
			if (selectedTypeIndex >= productTypes.size()) {
				break;
			}
			// Brands are queried again on every opening, by the id of the selected category, so
			// the list always follows the latest category choice.
			List<BrandList> brands = productCatalog.getBrands(productTypes.get(selectedTypeIndex).getId());
			System.out.println(brands.size());
			if (null != brands && brands.size() > 0) {
				brandNames = new String[brands.size()];			
				for (int i = 0; i < brands.size(); i++) { 
					brandNames[i] = brands.get(i).getName();
				}
			} else {
				brandNames = null;
			}
			AlertDialog.Builder brandBuilder = new AlertDialog.Builder(this);  
			brandBuilder.setTitle("请选择商品品牌"); 		 
			brandBuilder.setSingleChoiceItems(brandNames, selectedBrandIndex,
					new BrandSelectListener(this));
			final AlertDialog brandDialog = brandBuilder.create();  
			brandDialog.show(); 
			WindowManager.LayoutParams brandParams = brandDialog.getWindow().getAttributes(); 
			Display display = getWindowManager().getDefaultDisplay();
			// Same sizing as the category dialog: full width, three quarters of the screen height.
			int brandDialogHeight = display.getHeight()*3/4;
			int brandDialogWidth = display.getWidth();
			brandParams.gravity = Gravity.CENTER;
			brandParams.height = brandDialogHeight; 
			brandParams.width = brandDialogWidth;
			brandDialog.getWindow().setAttributes(brandParams);
			break;
		case R.id.tv_product_pubStorage:
		case R.id.tv_product_pubSell:
			// Both publish buttons share one validation path and differ only in the onSell value
			// chosen after it.
			int onSell = -1;
			String typeNameStr = typeEdit.getText().toString();
			String brandNameStr = brandEdit.getText().toString();
			String productNameStr = nameEdit.getText().toString();
			String productSizeStr = sizeEdit.getText().toString();
			String basePriceStr = basePriceEdit.getText().toString();
			String sellPriceStr = sellPriceEdit.getText().toString();
			String storageStr = storageEdit.getText().toString();
			String postageStr = postageEdit.getText().toString();
			String descriptionStr = detailEdit.getText().toString();
			// Checks run in form order and return at the first failure, so the user sees one toast
			// naming one missing field.
			if (TextUtils.isEmpty(typeNameStr)) {
				ToastUtils.showToast("请输入商品类目", this); 
				return;
			}
			if (TextUtils.isEmpty(brandNameStr)) {
				ToastUtils.showToast("请输入商品品牌", this);
				return;
			}
			if (TextUtils.isEmpty(productNameStr)) {
				ToastUtils.showToast("请输入商品名称", this);
				return;
			}
			if (TextUtils.isEmpty(productSizeStr)) {
				ToastUtils.showToast("请输入商品型号", this);
				return;
			}
			// At least one main image is required; detail images and the description are optional.
			if (PublishData.brandPaths.size() <= 0) {
				ToastUtils.showToast("请添加商品主图", this);
				return;
			}
			if (TextUtils.isEmpty(basePriceStr)) {
				ToastUtils.showToast("请输入商品原价", this);
				return;
			}
			if (TextUtils.isEmpty(sellPriceStr)) {
				ToastUtils.showToast("请输入商品售价", this);
				return;
			}
			// Stock must parse as an integer of at least 1, so "0" is rejected with the stock
			// message.
			if (TextUtils.isEmpty(storageStr) || Integer.valueOf(storageStr) < 1) {
				ToastUtils.showToast("请输入正确的库存数量", this);
				return;
			}
			if (TextUtils.isEmpty(postageStr)) {
				ToastUtils.showToast("请输入邮费", this);
				return;
			}
			// 放入仓库为0，直接上架为1
			if (v.getId() == R.id.tv_product_pubStorage) {
				onSell = 0;
			}else if (v.getId() == R.id.tv_product_pubSell) {
				onSell = 1;
			}
			// The values are sent as typed strings; no number parsing is done here for prices or
			// postage.
			publishProduct(typeNameStr,brandNameStr,productNameStr,productSizeStr,
					basePriceStr,sellPriceStr,storageStr,postageStr,descriptionStr,onSell);
			break;

		default:
			break;
		}

	}

	/**
	 * 发布商品数据
	 */
	private void publishProduct(String typeNameStr,String brandNameStr,String productNameStr,
			String productSizeStr, String basePriceStr, String sellPriceStr,
			String storageStr, String postageStr, String descriptionStr,
			int onSell) {

		// The progress dialog is shown before the request is built and stays up until the callback
		// side handles the reply.
		ProgressDialogUtils.showProgressDialog(this, null);
		RequestParams queryParams = new RequestParams(); 
		if (PublishData.brandPaths.size() > 0) {
			for (int i = 0; i < PublishData.brandPaths.size(); i++) {
				// Each file becomes a multipart part named by its list position, e.g. three main
				// images give brand0, brand1, brand2, so list order is upload order.
				queryParams.addBodyParameter("brand"+i, new File(PublishData.brandPaths.get(i)));
			}
		}  
		if (PublishData.imagePaths.size() > 0) {
			for (int i = 0; i < PublishData.imagePaths.size(); i++) {
				queryParams.addBodyParameter("image"+i, new File(PublishData.imagePaths.get(i)));
			}
		}  		
		// Colors are joined with '#' and the trailing '#' is cut, e.g. [黑色, 红色] gives "黑色#红色#" and
		// then "黑色#红色"; style is left out entirely when the list is empty.
		StringBuffer sb = new StringBuffer();
		if (PublishData.colors.size() > 0) {
			for (int i = 0; i < PublishData.colors.size(); i++) {
				sb.append(PublishData.colors.get(i)).append("#");
			}
			String style = sb.substring(0, sb.length()-1);
			queryParams.addQueryStringParameter("style", style);
		}
		queryParams.addQueryStringParameter("userId", UserSession.userId);
		queryParams.addQueryStringParameter("productName", productNameStr);
		queryParams.addQueryStringParameter("productStock", storageStr);
		queryParams.addQueryStringParameter("productBaseprice", basePriceStr);
		queryParams.addQueryStringParameter("productSellPrice", sellPriceStr);
		queryParams.addQueryStringParameter("postage", postageStr);
		queryParams.addQueryStringParameter("freight_type", "1");
		queryParams.addQueryStringParameter("productOnSell", String.valueOf(onSell));
		// The category and brand texts are turned back into codes through the catalog, so the
		// server receives codes rather than display names.
		queryParams.addQueryStringParameter("group_id", productCatalog.getProductTypeCode(typeNameStr));
		queryParams.addQueryStringParameter("brand_code", productCatalog.getBrandCode(brandNameStr));
		queryParams.addQueryStringParameter("model", productSizeStr);
		queryParams.addQueryStringParameter("shop_id", UserSession.shopId);
		queryParams.addQueryStringParameter("offline_shopid", UserSession.offlineShopId);
		queryParams.addQueryStringParameter("description", descriptionStr);
		// The reply is handled by UploadCallback, which is given this activity.
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10/restful/appvcmProxyService/user/vcmUploadPhotos",
				queryParams, new UploadCallback(this));

	}

	/**
	 * <b>类描述<b>：品牌图片适配器
	 */
	public class BrandImageAdapter extends BaseAdapter{

		/**
		 * Shows up to nine images plus one add cell while there is room, e.g. 3 images give 4
		 * cells, 8 give 9, and 9 give 9 with no add cell.
		 */
		@Override
		public int getCount() {
			// 最多9张，未满时多出一格用于添加
			int count;
			if (PublishData.brandPaths.size() < 9) {
				count = PublishData.brandPaths.size()+1;
			} else {
				count = 9;
			}
			return count;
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
		public View getView(final int position, View convertView, ViewGroup parent) { 
			// The holder is stored in the view's tag, so a recycled cell skips the findViewById
			// lookups.
			BrandImageViewHolder holder = null; 
			if (convertView == null) 
			{ 
				convertView = inflater.inflate(R.layout.item_published_grid, 
						parent, false); 
				holder = new BrandImageViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.item_pub_image);
				holder.deleteView = (ImageView) convertView.findViewById(R.id.item_pub_del);
				holder.imageView.setMaxWidth(DensityUtils.getScreenWidth(PublishProductActivity.this)/3);
				convertView.setTag(holder);
			} else { 
				holder = (BrandImageViewHolder) convertView.getTag();
			}


			// The cell just past the last image is the add cell, with the placeholder image and no
			// delete button.
			if (position == PublishData.brandPaths.size()) { 
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.tianjiatu));
				if (position == 9) {
					holder.imageView.setVisibility(View.GONE);
				}
				holder.deleteView.setVisibility(View.GONE);
			} else {
				try {
					// The thumbnail is built by PublishData.loadThumbnail; an IOException is only
					// logged and the cell is still shown with its delete button.
					holder.imageView.setImageBitmap(PublishData.loadThumbnail(PublishData.brandPaths.get(position)));
				} catch (IOException e) {
					e.printStackTrace();
				}
				holder.deleteView.setVisibility(View.VISIBLE);
			}

			// A new delete listener is bound on every call with the current position, so a
			// recycled cell never acts on the index it showed before.
			holder.deleteView.setOnClickListener(new BrandImageDeleteListener(this,position));
			return convertView;
		}
		
		
		public class BrandImageViewHolder
		{
			public ImageView imageView;
			public ImageView deleteView;
		}
	}

	/**
	 * <b>类描述<b>：详情图片适配器
	 */
	public class ImageGridAdapter extends BaseAdapter{

		/**
		 * Same rule as the main image grid: at most nine cells, one of them the add cell while
		 * fewer than nine detail images exist.
		 */
		@Override
		public int getCount() {
			int count;
			if (PublishData.imagePaths.size() < 9) {
				count = PublishData.imagePaths.size()+1;
			} else {
				count = 9;
			}
			return count;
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
		public View getView(final int position, View convertView, ViewGroup parent) { 
			ImageViewHolder holder = null; 
			if (convertView == null) 
			{ 
				convertView = inflater.inflate(R.layout.item_published_grid, 
						parent, false); 
				holder = new ImageViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.item_pub_image);
				holder.deleteView = (ImageView) convertView.findViewById(R.id.item_pub_del);
				holder.imageView.setMaxWidth(DensityUtils.getScreenWidth(PublishProductActivity.this)/3);
				convertView.setTag(holder);
			} else { 
				holder = (ImageViewHolder) convertView.getTag();
			}


			// Same add-cell and thumbnail handling as the main image grid, but over imagePaths and
			// with its own placeholder drawable.
			if (position == PublishData.imagePaths.size()) { 
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.tianjiatupian));
				if (position == 9) {
					holder.imageView.setVisibility(View.GONE);
				}
				holder.deleteView.setVisibility(View.GONE);
			} else {
				try {
					holder.imageView.setImageBitmap(PublishData.loadThumbnail(PublishData.imagePaths.get(position)));
				} catch (IOException e) {
					e.printStackTrace();
				}
				holder.deleteView.setVisibility(View.VISIBLE);
			}

			// Rebound each time so deletion uses the position this cell now shows.
			holder.deleteView.setOnClickListener(new ImageGridDeleteListener(this,position));
			return convertView;
		}
		
		public class ImageViewHolder
		{
			public ImageView imageView;
			public ImageView deleteView;
		}
	}

	/**
	 * <b>类描述<b>：颜色适配器
	 */
	public class ColorGridAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// One cell per color with no add cell; new colors come from the separate input row.
			return PublishData.colors.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) { 
			ColorViewHolder holder; 
			if (convertView == null) 
			{ 
				convertView = inflater.inflate(R.layout.item_published_grid_color, 
						parent, false); 
				holder = new ColorViewHolder();
				holder.colorText = (TextView) convertView
						.findViewById(R.id.item_pub_color);
				holder.deleteView = (ImageView) convertView.findViewById(R.id.item_pub_color_del);
				holder.colorText.setMaxWidth(DensityUtils.getScreenWidth(PublishProductActivity.this)/3);
				convertView.setTag(holder);
			} else { 
				holder = (ColorViewHolder) convertView.getTag();
			}			
			// Text and delete listener are set on every bind, since recycled cells carry another
			// color's values.
			holder.colorText.setText(PublishData.colors.get(position));
			holder.deleteView.setOnClickListener(new ColorDeleteListener(this,position));
			return convertView;
		}	
		
		public class ColorViewHolder
		{
			public TextView colorText;
			public ImageView deleteView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The image lists are static and may change while this activity is paused; the null checks
		// cover a resume before loadData has created the adapters.
		if (null != brandAdapter) {
			brandAdapter.notifyDataSetChanged();
		}
		if (null != imageAdapter) {
			imageAdapter.notifyDataSetChanged();
		}			
	}

	/**
	 * 清空添加数据
	 */
	final void resetForm() {
		// Clears the shared lists and restores the single default color, refreshes all three
		// grids, then empties the text fields; the category and brand fields keep their text and
		// no temp files are deleted.
		PublishData.brandPaths.clear();
		PublishData.imagePaths.clear();
		PublishData.colors.clear();
		PublishData.colors.add("黑色");
		if (null != brandAdapter) {
			brandAdapter.notifyDataSetChanged();
		}
		if (null != imageAdapter) {
			imageAdapter.notifyDataSetChanged();
		}	
		if (null != colorAdapter) {
			colorAdapter.notifyDataSetChanged();
		}
		nameEdit.setText("");
		nameEdit.setHint("请输入商品名称");
		sizeEdit.setText("");
		sizeEdit.setHint("请输入商品型号");
		basePriceEdit.setText("");
		basePriceEdit.setHint("请输入商品原价");
		sellPriceEdit.setText("");
		sellPriceEdit.setHint("请输入商品售价");
		storageEdit.setText("");
		storageEdit.setHint("请输入库存数量");
		postageEdit.setText("");
		postageEdit.setHint("请输入邮费");
		detailEdit.setText("");
		detailEdit.setHint("请输入商品详情描述~");
    }
	
}
