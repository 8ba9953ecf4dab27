/*
 * Edits a cashier order built from a receivables record passed in by the caller, then posts it to
 * the server as a generated order. The record's time, shop, operator, note and amount fill the
 * header in loadData; the user can switch on an order type and receiver name, phone and address,
 * pick one product with the product picker (request 109) and eye data with the data activity
 * (request 110). Picked results land in shared fields (selectedProduct, productId, selectedPos,
 * selectedSpecIndex, rememberedData), which the one-row ProductAdapter, the spec buttons and
 * submitOrder all read. The hooks need their order: initParams inflates the layout, setListeners
 * looks up views, and initTitle wires clicks onto those views.
 */
package com.evvonix.ooshopclient.cashier;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.bean.payrecord.VcmAppReceivablesRecordDataItems;
import com.evvonix.ooshopclient.bean.product.ProductDataProductList;
import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.bean.product.ProductSpecifications;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.view.FlowLayout;
import com.evvonix.ooshopclient.view.MyListView;

import java.nio.charset.UnsupportedCharsetException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

public class CashierOrderEditActivity extends BaseActivity {

    private MyListView productList;
    private TextView payTimeText;
    private TextView shopText;
    private TextView operatorText;
    private TextView noteText;
    private TextView payPriceText;
    private RelativeLayout noteRow;
    /**
     * Loaded from the intent in loadData. It must be non-null before submitOrder runs, because its
     * id is read there without a check.
     */
    private VcmAppReceivablesRecordDataItems receivablesRecord;
    private TextView addProductText;
    private RelativeLayout addProductRow;

    /**
     * Mirrors whether the order-type row is switched on. Switching it off also resets
     * orderTypeIndex to 0.
     */
    private boolean orderTypeChecked = false;
    private LinearLayout orderTypeRow;
    private ImageView orderTypeIcon;
    private ImageView orderTypeSelectedIcon;
    private LinearLayout recNameRow;
    private ImageView recNameIcon;
    private ImageView recNameSelected;
    private EditText recNameEdit;
    private LinearLayout recPhoneRow;
    private ImageView recPhoneIcon;
    private ImageView recPhoneSelected;
    private EditText recPhoneEdit;
    private LinearLayout recAddressRow;
    private ImageView recAddressIcon;
    private ImageView recAddressSelected;
    private EditText recAddressEdit;
    /**
     * Each flag mirrors whether its EditText is shown. Switching a field off clears its text, so
     * submitOrder then sends an empty string for it.
     */
    private boolean recNameChecked = false;
    private boolean recPhoneChecked = false;
    private boolean recAddressChecked = false;
    private LinearLayout rememberDataRow;
    private ImageView rememberDataIcon;
    private ImageView rememberDataSelectedIcon;
    private LinearLayout rememberDataLayout;

    private TextView leftSsdText;
    private TextView rightSsdText;
    private TextView asLeftText;
    private TextView asRightText;
    private TextView zwLeftText;
    private TextView zwRightText;
    private TextView tjLeftText;
    private TextView tjRightText;
    private TextView lhLeftText;
    private TextView lhRightText;
    private boolean rememberDataChecked = false;


    private ProductAdapter productAdapter;
    private LayoutInflater inflater;


    /**
     * Sent as productCount by submitOrder. It starts at 1 and is not reset here when the product
     * changes.
     */
    int productCount = 1;
    /**
     * Set only from request 109. It is the single source for the adapter row, so the list shows
     * one row when this is set and none when it is null.
     */
    ProductDataProductList selectedProduct;
    /**
     * Caches the child views of one item_immediatecashier row, so a recycled row skips the
     * findViewById calls.
     */
    static class ViewHolder {
        ImageView productImage;
        TextView nameText;
        TextView basePriceText;
        TextView sellPriceText;
        TextView colorText;
        LinearLayout selectRow;
        TextView addButton;
        TextView reduceButton;
        TextView countText;
    }
    /**
     * Serves at most one row. getView ignores position and always draws selectedProduct, so the
     * adapter has no backing list.
     */
    public class ProductAdapter extends BaseAdapter {
        final CashierOrderEditActivity activity = CashierOrderEditActivity.this;

        @Override
        public int getCount() {
            // The count is 0 or 1, driven only by selectedProduct. Calling notifyDataSetChanged
            // after it becomes null hides the row.
            if(selectedProduct != null) {
                return 1;
            }else{
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // No item object or stable id is kept, because the only row is read straight from
            // selectedProduct.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row and caches its views only when the list has no recycled view to
            // reuse.
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_immediatecashier,parent,false);
                viewHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_product_img);
                viewHolder.basePriceText = (TextView) convertView.findViewById(R.id.tv_product_baseprice);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_product_name);
                viewHolder.sellPriceText = (TextView) convertView.findViewById(R.id.tv_product_sellprice);
                viewHolder.colorText = (TextView) convertView.findViewById(R.id.tv_product_color);

                viewHolder.selectRow = (LinearLayout) convertView.findViewById(R.id.ll_selectpayproduct);
                viewHolder.addButton = (TextView) convertView.findViewById(R.id.tv_right_add);
                viewHolder.reduceButton = (TextView) convertView.findViewById(R.id.tv_left_reduce);
                viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_number);// 数字
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            //加载产品列表图片
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall);
            // The placeholder images are set on the inherited bitmapUtils before every display
            // call, so they apply to this load as well.
            bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall);//默认背景图片
            // The image address is formed by appending the product's image path as the attachId
            // query value.
            bitmapUtils.display(viewHolder.productImage,"http://203.0.113.10/imageRoutePorxyService/download?attachId="+ selectedProduct.getProductImagePath());
            // The prefix is the fullwidth yuan sign, followed by the price exactly as the bean
            // returns it.
            viewHolder.basePriceText.setText("\uffe5" + selectedProduct.getProductBaseprice());
            // setFlags replaces the paint's whole flag set rather than adding strike-through to
            // it.
            viewHolder.basePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            viewHolder.sellPriceText.setText("\uffe5" + selectedProduct.getProductSellPrice());
            viewHolder.nameText.setText(selectedProduct.getProductName());

            //个性化选项
            List<ProductDetailWait> detailWaitList = selectedProduct.getDetailWait();
            //规格
            ProductSpecifications specifications = selectedProduct.getSpecifications();
            // The label is built only when options exist: the spec name if present, then the
            // category marker, then each option name followed by two carriage returns. For
            // example, with no spec name and options A and B, it reads "分类:A\r\rB\r\r".
            if(detailWaitList!=null&&detailWaitList.size() >=1){
                StringBuffer sb = new StringBuffer();
                if(specifications != null && specifications.getName() != null){
                    sb.append(specifications.getName());
                }
                sb.append("分类:");
                for(int i = 0; i < detailWaitList.size(); i++){
                    sb.append(detailWaitList.get(i).getName());
                    sb.append("\r").append("\r");
                }
                viewHolder.colorText.setText(sb.toString());

            }else {
                viewHolder.colorText.setText("");
            }

            //添加中间的数值点击
            viewHolder.addButton.setOnClickListener(new QuantityIncreaseListener(this,viewHolder));
            //减号
            viewHolder.reduceButton.setOnClickListener(new QuantityDecreaseListener(this,viewHolder));
            return convertView;
        }

    }


    /**
     * Opens a single-choice list of orderTypes with orderTypeIndex pre-checked;
     * OrderTypeDialogListener receives this activity. The window size is applied after show() so
     * it replaces the dialog's own size. The dialog is centred, full display width and three
     * quarters of the display height, so a 1920-pixel-high display gives 1440.
     */
    private void showOrderTypeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("订单类型").setSingleChoiceItems(orderTypes,
                orderTypeIndex, new OrderTypeDialogListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.gravity = Gravity.CENTER;
        params.height = (display.getHeight()) * 3 / 4;
        params.width = (int) (display.getWidth());
        dialog.getWindow().setAttributes(params);
    }



    /**
     * Holds the key/value pairs parsed from the eye-data result, such as left_js or right_sg. It
     * is never cleared, so a later result overwrites matching keys and keeps the others. A value
     * of "无" is treated as empty when submitting.
     */
    private Map<String,String> rememberedData = new HashMap<String,String>();

    /**
     * Shows the eye-data panel and fills it from rememberedData.
     */
    private void showRememberedData(){
        rememberDataLayout.setVisibility(View.VISIBLE);
        // For each eye, four checks run in order and the last one that matches wins. The result is
        // ys if it is a real value, else js if it is a real value, else "无" if either key exists.
        // For example, js "-1.50" with ys "无" sets -1.50, then 无, then -1.50 again, then skips, so
        // "-1.50" stays.
        if(rememberedData.get("left_js") != null){
            leftSsdText.setText(rememberedData.get("left_js"));
        }
        if(rememberedData.get("left_ys") != null){
            leftSsdText.setText(rememberedData.get("left_ys"));
        }
        if(rememberedData.get("left_js")!=null && !rememberedData.get("left_js").equals("无")){
            leftSsdText.setText(rememberedData.get("left_js"));
        }
        if(rememberedData.get("left_ys") != null && !rememberedData.get("left_ys").equals("无")){
            leftSsdText.setText(rememberedData.get("left_ys"));
        }

        if(rememberedData.get("right_js") != null){
            rightSsdText.setText(rememberedData.get("right_js"));
        }
        if(rememberedData.get("right_ys") != null){
            rightSsdText.setText(rememberedData.get("right_ys"));
        }
        if(rememberedData.get("right_js")!=null&&!rememberedData.get("right_js").equals("无")){
            rightSsdText.setText(rememberedData.get("right_js"));
        }
        if(rememberedData.get("right_ys") != null&&!rememberedData.get("right_ys").equals("无")){
            rightSsdText.setText(rememberedData.get("right_ys"));
        }

        // These values are set directly. A missing key yields null, which TextView shows as empty
        // text.
        asLeftText.setText(rememberedData.get("left_sg"));
        asRightText.setText(rememberedData.get("right_sg"));
        zwLeftText.setText(rememberedData.get("left_zw"));
        zwRightText.setText(rememberedData.get("right_zw"));
        tjLeftText.setText(rememberedData.get("left_tj"));
        tjRightText.setText(rememberedData.get("right_tj"));
        lhLeftText.setText(rememberedData.get("left_lh"));
        lhRightText.setText(rememberedData.get("right_lh"));
    }

    /**
     * Position returned by the product picker, sent back to it as the pos extra on the next pick.
     * It is -1 when no product is chosen.
     */
    private int selectedPos = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 110: // eye data returned by RememberDataAcaivity as url query parameters
                if(data!=null){
                    String url = data.getStringExtra("url");
                    try {
                        // The whole URL is decoded before splitting, so an encoded & or = inside a
                        // value also acts as a separator. Everything after the first '?' is kept;
                        // with no '?', indexOf gives -1, so the start becomes 0 and the whole
                        // string is used.
                        String paramsString = URLDecoder.decode(url,"UTF-8");
                        String params = paramsString.substring(paramsString.indexOf("?")+1,paramsString.length());
                        System.out.println(params);
                        // "a?left_js=-1.50&right_js=无" yields two entries. A pair with no '='
                        // throws at items[1] and is caught below: earlier pairs stay stored, but
                        // the panel is not refreshed.
                        String[] param = params.split("&");
                        for(int i = 0;i<param.length;i++){
                            String[] items = param[i]
                                    .split("=");
                            rememberedData.put(items[0], items[1]);
                        }
                        showRememberedData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 109: // product returned by SelectPayProductActivity
                if(data!=null){
                    selectedProduct =
                            (ProductDataProductList) data.getSerializableExtra("payProduct");
                    if(selectedProduct != null){
                        // A fresh adapter is set for each pick, so the list always draws the
                        // newest selectedProduct.
                        productAdapter = new ProductAdapter();
                        selectedPos = data.getIntExtra("returnPos", -1);
                        // productId is kept in step with the product so it stays available after
                        // the picker closes.
                        productId = selectedProduct.getProductId();
                        productList.setAdapter(productAdapter);
                        productAdapter.notifyDataSetChanged();
                        productList.setVisibility(View.VISIBLE);
                        addProductText.setText("切换商品");
                        // Rebuilds the spec buttons for the new product's options.
                        showSpecButtons(selectedProduct);
                    }else{
                        // A null product in the result clears the selection: the spec buttons are
                        // removed, the list is hidden, and position, spec index and productId are
                        // reset.
                        specFlowLayout.removeAllViews();
                        productList.setVisibility(View.GONE);
                        selectedPos = -1;
                        selectedSpecIndex = -1;
                        productId = "";
                        if(productAdapter!=null){
                            productAdapter.notifyDataSetChanged();
                        }
                        addProductText.setText("添加商品");
                    }
                }else{
                    // With no result intent, the current product is kept; the spec buttons are
                    // emptied only when nothing is selected.
                    if(selectedProduct == null){
                        specFlowLayout.removeAllViews();
                    }
                    if(productAdapter!=null){
                        productAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Set from the picked product and set to "" when cleared; it is null before any pick.
     * submitOrder takes its own productId argument, which shadows this field.
     */
    String productId;
    FlowLayout specFlowLayout;
    /**
     * -1 means no spec is chosen. It is set to -1 when the product is cleared or has no options.
     */
    int selectedSpecIndex = -1;
    /**
     * Adds one Button per option of the product to the flow layout, with 8dp side margins and 5dp
     * top and bottom margins. Each button is handed to a ProductTypeTabListener along with this
     * activity. Removing the old views first keeps buttons from a previous product from piling up.
     */
    private void showSpecButtons(ProductDataProductList selectedProduct) {
        final List<ProductDetailWait> pSpecList = selectedProduct.getDetailWait();
        specFlowLayout.removeAllViews();
        // With a null or empty option list, the layout is hidden and the spec index is reset, so
        // no stale selection remains.
        if ((pSpecList == null) || (pSpecList.size() <= 0)) {
            selectedSpecIndex = -1;
            specFlowLayout.setVisibility(View.GONE);
            return;
        }
        specFlowLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < pSpecList.size(); i++) {
            Button tempBtn = new Button(this);
            tempBtn.setText(pSpecList.get(i).getName());
            FlowLayout.MarginLayoutParams layoutParams =
                    new FlowLayout.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dipToPx(this, 8.0F);
            layoutParams.rightMargin = DensityUtils.dipToPx(this, 8.0F);
            layoutParams.topMargin = DensityUtils.dipToPx(this, 5.0F);
            layoutParams.bottomMargin = DensityUtils.dipToPx(this, 5.0F);
            tempBtn.setTextColor(Color.parseColor("#666666"));
            tempBtn.setBackgroundResource(R.drawable.bg_contains_frame);
            tempBtn.setOnClickListener(new ProductTypeTabListener(this, tempBtn));
            specFlowLayout.addView(tempBtn, layoutParams);
        }
    }
    /**
     * Index into orderTypes. submitOrder always sends orderTypes[orderTypeIndex], so with the row
     * switched off it sends the first entry, because switching off resets this to 0.
     */
    int orderTypeIndex = 0;
    String[] orderTypes = new String[]{"面付普通订单","面付自提订单","面付送货订单"};
    TextView orderTypeText;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_order_recygdata:
                // Request code 110 routes the result to the query-string parser in
                // onActivityResult.
                Intent intent = new Intent(this,RememberDataAcaivity.class);
                startActivityForResult(intent,110);
                break;
            case R.id.ll_ordertype:
                // Switching on hides the arrow as INVISIBLE, so it keeps its space, and shows the
                // type text. Switching off uses GONE, resets the index and restores the hint.
                if(!orderTypeChecked){
                    orderTypeIcon.setBackgroundResource(R.drawable.cashier_selected);
                    orderTypeSelectedIcon.setVisibility(View.INVISIBLE);
                    orderTypeText.setVisibility(View.VISIBLE);
                    orderTypeChecked = true;
                }else{
                    orderTypeIcon.setBackgroundResource(R.drawable.cashier_unselect);
                    orderTypeSelectedIcon.setVisibility(View.GONE);
                    orderTypeText.setVisibility(View.GONE);
                    orderTypeChecked = false;
                    orderTypeIndex = 0;
                    orderTypeText.setText("");
                    orderTypeText.setHint("点击选择订单类型");
                }
                break;
            // Only the visible type text opens the chooser, so a type can be picked only after the
            // row is switched on.
            case R.id.tv_ordertype_selected:
                showOrderTypeDialog();
                break;
            case R.id.rl_addproduct:
                // Request code 109 routes the result to the product branch; the previous position
                // goes along as pos.
                Intent selectProductIntent = new Intent(this, SelectPayProductActivity.class);
                selectProductIntent.putExtra("pos",selectedPos);
                startActivityForResult(selectProductIntent, 109);
                break;
            case R.id.ll_order_recname:
                // Same toggle pattern as the order type. requestFocus moves typing into the field
                // that was just shown.
                if(!recNameChecked){
                    recNameIcon.setBackgroundResource(R.drawable.cashier_selected);
                    recNameSelected.setVisibility(View.INVISIBLE);
                    recNameEdit.setVisibility(View.VISIBLE);
                    recNameEdit.requestFocus();
                    recNameChecked = true;
                }else{
                    recNameIcon.setBackgroundResource(R.drawable.cashier_unselect);
                    recNameSelected.setVisibility(View.GONE);
                    recNameEdit.setVisibility(View.GONE);
                    recNameEdit.setText("");
                    recNameEdit.setHint("请填写收货人");
                    recNameChecked = false;
                }
                break;
            case R.id.ll_order_recphone:
                // Phone toggle; switching it off clears the number so nothing stale is submitted.
                if(!recPhoneChecked){
                    recPhoneIcon.setBackgroundResource(R.drawable.cashier_selected);
                    recPhoneSelected.setVisibility(View.INVISIBLE);
                    recPhoneEdit.setVisibility(View.VISIBLE);
                    recPhoneEdit.requestFocus();
                    recPhoneChecked = true;
                }else{
                    recPhoneIcon.setBackgroundResource(R.drawable.cashier_unselect);
                    recPhoneSelected.setVisibility(View.GONE);
                    recPhoneEdit.setVisibility(View.GONE);
                    recPhoneEdit.setText("");
                    recPhoneEdit.setHint("请填写手机号");
                    recPhoneChecked = false;
                }
                break;
            case R.id.ll_order_recaddress:
                // Address toggle, with the same show-and-focus or clear-and-hide steps.
                if(!recAddressChecked){
                    recAddressIcon.setBackgroundResource(R.drawable.cashier_selected);
                    recAddressSelected.setVisibility(View.INVISIBLE);
                    recAddressEdit.setVisibility(View.VISIBLE);
                    recAddressEdit.requestFocus();
                    recAddressChecked = true;
                }else{
                    recAddressIcon.setBackgroundResource(R.drawable.cashier_unselect);
                    recAddressSelected.setVisibility(View.GONE);
                    recAddressEdit.setVisibility(View.GONE);
                    recAddressEdit.setText("");
                    recAddressEdit.setHint("请填写收货地址");
                    recAddressChecked = false;
                }
                break;
        }
    }

    @Override
    public void initParams() {
        // Only inflates the layout. Every findViewById in setListeners depends on this having run
        // first.
        setContentView(R.layout.activity_cashier_order_edit);
    }

    @Override
    public void loadData() {
        // Created here because ProductAdapter.getView inflates rows with it.
        inflater = LayoutInflater.from(this);
        if (getIntent()!=null){
            // The caller must supply this extra, since the lines below call its getters directly.
            receivablesRecord = (VcmAppReceivablesRecordDataItems)
                    getIntent().getSerializableExtra("VcmAppReceivablesRecordDataItem");
            //填入数据
            payTimeText.setText(receivablesRecord.getUpdate_date());
            shopText.setText(receivablesRecord.getOfflineShopName());
            operatorText.setText(receivablesRecord.getUserName());
            // The note row is shown only when the record has a non-empty description.
            if(!TextUtils.isEmpty(receivablesRecord.getDepict())){
                noteRow.setVisibility(View.VISIBLE);
                noteText.setText(receivablesRecord.getDepict());
            }else{
                noteRow.setVisibility(View.GONE);
            }
            // The payable fee is shown exactly as the record's string gives it.
            payPriceText.setText(receivablesRecord.getPayablefee());
        }
    }

    @Override
    public void setListeners() {
        orderTypeRow = (LinearLayout) findViewById(R.id.ll_ordertype);
        orderTypeIcon = (ImageView) findViewById(R.id.iv_ordertype);
        orderTypeSelectedIcon = (ImageView) findViewById(R.id.iv_ordertype_selected);
        orderTypeText = (TextView) findViewById(R.id.tv_ordertype_selected);
        recNameRow = (LinearLayout) findViewById(R.id.ll_order_recname);
        recNameIcon = (ImageView) findViewById(R.id.iv_order_recname);
        recNameSelected = (ImageView) findViewById(R.id.iv_ordertype_recname_selected);
        recNameEdit = (EditText) findViewById(R.id.et_ordertype_recname_selected);
        recPhoneRow = (LinearLayout) findViewById(R.id.ll_order_recphone);
        recPhoneIcon = (ImageView) findViewById(R.id.iv_order_recphone);
        recPhoneSelected = (ImageView) findViewById(R.id.iv_ordertype_recphone_selected);
        recPhoneEdit = (EditText) findViewById(R.id.et_ordertype_recphone_selected);
        recAddressRow = (LinearLayout) findViewById(R.id.ll_order_recaddress);
        recAddressIcon = (ImageView) findViewById(R.id.iv_order_recaddress);
        recAddressSelected = (ImageView) findViewById(R.id.iv_ordertype_recaddress_selected);
        recAddressEdit = (EditText) findViewById(R.id.et_ordertype_recaddress_selected);
        payTimeText= (TextView) findViewById(R.id.tv_cashier_orderedit_paytime);
        shopText= (TextView) findViewById(R.id.tv_cashier_orderedit_shop);
        operatorText= (TextView) findViewById(R.id.tv_cashier_orderedit_operater);
        noteText= (TextView) findViewById(R.id.tv_cashier_orderedit_note);
        payPriceText= (TextView) findViewById(R.id.tv_cashier_orderedit_payprice);
        noteRow = (RelativeLayout) findViewById(R.id.rl_cashier_orderedit_note);
        rememberDataLayout = (LinearLayout) findViewById(R.id.inc_ygdata);
        // The eye-data views are looked up inside the included panel, not the whole window.
        leftSsdText = (TextView) rememberDataLayout.findViewById(R.id.tv_left_ssd_data);
        rightSsdText = (TextView) rememberDataLayout.findViewById(R.id.tv_right_ssd_data);
        asLeftText = (TextView) rememberDataLayout.findViewById(R.id.tv_as_left_data);
        asRightText = (TextView) rememberDataLayout.findViewById(R.id.tv_as_right_data);
        zwLeftText = (TextView) rememberDataLayout.findViewById(R.id.tv_zw_left_data);
        zwRightText = (TextView) rememberDataLayout.findViewById(R.id.tv_zw_right_data);
        tjLeftText = (TextView) rememberDataLayout.findViewById(R.id.tv_tj_left_data);
        tjRightText = (TextView) rememberDataLayout.findViewById(R.id.tv_tj_right_data);
        lhLeftText = (TextView) rememberDataLayout.findViewById(R.id.tv_lh_left_data);
        lhRightText = (TextView) rememberDataLayout.findViewById(R.id.tv_lh_right_data);
        rememberDataRow = (LinearLayout) findViewById(R.id.ll_order_recygdata);
        specFlowLayout = (FlowLayout) findViewById(R.id.myfl);
        productList = (MyListView) findViewById(R.id.mylv);
        addProductRow = (RelativeLayout) findViewById(R.id.rl_addproduct);
        addProductText = (TextView) findViewById(R.id.tv_addrproduct);
    }

    @Override
    public void initTitle() {
        // Sets the title and a "完成" action whose click goes to OrderEditSubmitListener. The row
        // fields used below must already be filled by setListeners, or the setOnClickListener
        // calls would hit null.
        leftSubText.setText("订单编辑");
        rightLayout.setVisibility(View.VISIBLE);
        rightText2.setVisibility(View.GONE);
        rightText1.setVisibility(View.VISIBLE);
        rightText1.setText("完成");
        rightLayout.setOnClickListener(new OrderEditSubmitListener(this));
        orderTypeRow.setOnClickListener(this);
        orderTypeText.setOnClickListener(this);
        recNameRow.setOnClickListener(this);
        recPhoneRow.setOnClickListener(this);
        recAddressRow.setOnClickListener(this);
        addProductRow.setOnClickListener(this);
        rememberDataRow.setOnClickListener(this);
    }

    /**
     * Builds the order body and posts it, handing the response to OrderGenerateCallback with this
     * activity. sellShopId is sent as detailId and shopId as detailName, while the receiver fields
     * come from the three EditTexts.
     */
    final void submitOrder(String productId,String sellShopId,String shopId){
        RequestParams params = new RequestParams();
        try {
            JSONObject json = new JSONObject();
            JSONObject dataObject = new JSONObject();
            dataObject.put("productId",productId); //商品id
            dataObject.put("detailId",sellShopId); //颜色id
            dataObject.put("detailName",shopId); //颜色名称
            // Quantity comes from the activity field, not a parameter, so it reflects the current
            // count on screen.
            dataObject.put("productCount",productCount); //数量
            dataObject.put("shopid",UserSession.shopId);
            dataObject.put("offlineshopid",UserSession.offlineShopId);
            dataObject.put("username",recNameEdit.getText().toString());
            dataObject.put("userPhone",recPhoneEdit.getText().toString());
            dataObject.put("userAddress",recAddressEdit.getText().toString());
            dataObject.put("orderType",orderTypes[orderTypeIndex]);
            // Links the new order to the receivables record being edited.
            dataObject.put("qrcodeOrderId",receivablesRecord.getId());

            // Only real eye values are added; keys that are missing or hold "无" are left out of
            // the body.
            if(rememberedData.size()>0){
                if(rememberedData.get("right_zw") != null&&!rememberedData.get("right_zw").equals("无")){
                    dataObject.put("re_ax",rememberedData.get("right_zw"));//右轴位
                }

                if(rememberedData.get("left_zw") != null&&!rememberedData.get("left_zw").equals("无")){
                    dataObject.put("le_ax",rememberedData.get("left_zw"));//左轴位
                }
                if(rememberedData.get("right_sg") != null&&!rememberedData.get("right_sg").equals("无")){
                    dataObject.put("re_cyl",rememberedData.get("right_sg"));//右散光
                }

                if(rememberedData.get("left_sg") != null&&!rememberedData.get("left_sg").equals("无")){
                    dataObject.put("le_cyl",rememberedData.get("left_sg"));//左散光
                }

                if(rememberedData.get("right_js") != null&&!rememberedData.get("right_js").equals("无")){
                    dataObject.put("re_sph",rememberedData.get("right_js"));//右近视
                }

                // ys is put after js under the same key, so when both hold real values ys wins,
                // matching what showRememberedData displays.
                if(rememberedData.get("right_ys") != null&&!rememberedData.get("right_ys").equals("无")){
                    dataObject.put("re_sph",rememberedData.get("right_ys"));//右远视
                }

                if(rememberedData.get("left_js") != null&&!rememberedData.get("left_js").equals("无")){
                    dataObject.put("le_sph",rememberedData.get("left_js"));//左近视
                }

                if(rememberedData.get("left_ys") != null&&!rememberedData.get("left_ys").equals("无")){
                    dataObject.put("le_sph",rememberedData.get("left_ys"));//左远视
                }

                if(rememberedData.get("left_lh") != null&&!rememberedData.get("left_lh").equals("无")){
                    dataObject.put("le_va",rememberedData.get("left_lh"));//左矫正度数
                }

                if(rememberedData.get("right_lh") != null&&!rememberedData.get("right_lh").equals("无")){
                    dataObject.put("re_va",rememberedData.get("right_lh"));//右矫正度数
                }
                if(rememberedData.get("left_tj") != null&&!rememberedData.get("left_tj").equals("无")){
                    dataObject.put("le_bc",rememberedData.get("left_tj"));//左瞳距
                }

                if(rememberedData.get("right_tj") != null&&!rememberedData.get("right_tj").equals("无")){
                    dataObject.put("re_bc",rememberedData.get("right_tj"));//右瞳距
                }
            }
            // The body is an envelope of the data object plus the session token.
            json.put("data", dataObject);
            json.put("token", UserSession.token);
            // 设置参数
            StringEntity entitys = null;
            // Sent as a UTF-8 JSON string body instead of form fields.
            entitys = new StringEntity(json.toString(), "UTF-8");
            entitys.setContentEncoding("UTF-8");
            entitys.setContentType("application/json");
            params.setBodyEntity(entitys);
            // The send is asynchronous, so this method returns before any reply; the outcome is
            // handled only in the callback.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/scanpay/GenerateOrder", params,
                    new OrderGenerateCallback(this));

        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
    }
}
