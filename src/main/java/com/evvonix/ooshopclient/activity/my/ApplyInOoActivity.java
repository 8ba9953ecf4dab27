/*
 * Collects a shop application made of a phone number, a shop name, at least one business-license
 * image and optional authorization images, then posts it as a multipart request. Image paths live
 * in the static lists PublishData.licensePaths and PublishData.authorizationPaths: initParams
 * empties them, the two grid adapters draw them, and submitApply reads them. The license grid's
 * add cell opens ImageLoaderActivity, and onResume redraws both grids so paths changed meanwhile
 * appear on return. setListeners must run before initTitle and loadData, because both use the
 * views it looks up.
 */
package com.evvonix.ooshopclient.activity.my;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.product.publish.PublishData;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.utils.PhoneUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 申请入驻的Activity
 */
public class ApplyInOoActivity extends BaseActivity {
    private EditText phoneInput;
    private EditText shopNameInput;
    private TextView protocolLink;
    private ImageView agreeCheckbox;
    private TextView submitButton;
    private GridView licenseGrid;
    private GridView authorizationGrid;
    private LicenseAdapter licenseAdapter;
    private AuthorizationAdapter authorizationAdapter;
    private LayoutInflater inflater;
    /**
     * Whether the user has accepted the registration agreement. It starts true in the constructor,
     * each tap on agreeCheckbox flips it, and onClick refuses to submit while it is false.
     */
    private boolean agreed;

    public ApplyInOoActivity() {
        agreed = true;
    }

    /**
     * At least one license image is required. With none, this toasts, closes the progress dialog
     * it just opened and returns without sending. Each license file becomes a body part named
     * protocalZZ plus its index, and each authorization file becomes protocalSQ plus its index.
     * For example, two licenses and one authorization give protocalZZ0, protocalZZ1 and
     * protocalSQ0. Phone and shop name go as query-string parameters, and on the send path the
     * dialog is left open here.
     */
    private void submitApply(String phone, String shopName) {
        int index;
        ProgressDialogUtils.showProgressDialog(this, null);
        RequestParams requestParams = new RequestParams();
        if (PublishData.licensePaths.size() > 0) {
            for (int i = 0; i < PublishData.licensePaths.size(); i++)  {
                requestParams.addBodyParameter("protocalZZ" + i, new File(PublishData.licensePaths.get(i)));
            }
        } else {
            ToastUtils.showToast("请上传工商执照!", this);
            ProgressDialogUtils.closeProgressDialog(this);
            return;
        }
        // Authorization images are optional: an empty list adds no parts and does not block the
        // request.
        if (PublishData.authorizationPaths.size() > 0) {
            for (index = 0; index < PublishData.authorizationPaths.size(); index++) {
                requestParams.addBodyParameter("protocalSQ" + index, new File(PublishData.authorizationPaths.get(index)));
            }
        }
        requestParams.addQueryStringParameter("phone", phone);
        requestParams.addQueryStringParameter("shopName", shopName);
        // The request is sent asynchronously through the inherited httpUtils, and
        // ApplyInOoSubmitCallback, given this activity, receives the reply.
        this.httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10/restful/appvcmProxyService/product/addShop", requestParams, new ApplyInOoSubmitCallback(this));
    }

    /**
     * The path lists are static on PublishData and outlive this activity. Clearing them here means
     * a new screen never shows or uploads images left from an earlier visit.
     */
    @Override
    public void initParams() {
        setContentView(R.layout.activity_applyinoo);
        if (PublishData.licensePaths.size() > 0) {
            PublishData.licensePaths.clear();
        }
        if (PublishData.authorizationPaths.size() > 0) {
            PublishData.authorizationPaths.clear();
        }
    }

    @Override
    public void loadData() {
        // Flag 8 is Paint's underline flag, so the agreement link is drawn underlined.
        this.protocolLink.getPaint().setFlags(8);
        this.leftSubText.setText("申请入驻");
        this.inflater = LayoutInflater.from(this);
        this.licenseAdapter = new LicenseAdapter();
        // A transparent selector hides the default highlight when a grid cell is tapped.
        this.licenseGrid.setSelector(new ColorDrawable(0));
        this.licenseGrid.setAdapter(this.licenseAdapter);
        this.licenseGrid.setOnItemClickListener(new LicenseItemClickListener(this));
        this.authorizationAdapter = new AuthorizationAdapter();
        this.authorizationGrid.setSelector(new ColorDrawable(0));
        this.authorizationGrid.setAdapter(this.authorizationAdapter);
        this.authorizationGrid.setOnItemClickListener(new ApplyInOoItemClickListener(this));
    }

    /**
     * This only looks up views. Every later step that touches these fields depends on it having
     * run first.
     */
    @Override
    public void setListeners() {
        this.phoneInput = (EditText) findViewById(R.id.et_applyinoo_phone);
        this.shopNameInput = (EditText) findViewById(R.id.et_applyinoo_shop);
        this.protocolLink = (TextView) findViewById(R.id.tv_evvonix);
        this.agreeCheckbox = (ImageView) findViewById(R.id.iv_applyinoo_selected);
        this.submitButton = (TextView) findViewById(R.id.tv_applyinoo_submit);
        this.licenseGrid = (GridView) findViewById(R.id.gv_applyinoo_zhizhao);
        this.authorizationGrid = (GridView) findViewById(R.id.gv_applyinoo_shouquan);
    }

    @Override
    public void initTitle() {
        this.protocolLink.setOnClickListener(this);
        this.agreeCheckbox.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
    }

    /**
     * The checkbox case swaps its drawable and flips agreed. The submit case stops at the first
     * failed check, showing a toast, in this order: phone not empty, phone exactly 11 characters,
     * PhoneUtils.isValidPhone, shop name not empty, agreement accepted. Only when all pass does it
     * call submitApply with the raw text. The link case opens OoProtocolActivity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_applyinoo_selected:
                if (this.agreed) {
                    this.agreeCheckbox.setBackgroundResource(R.drawable.wxz_applyinoo);
                    this.agreed = false;
                    break;
                } else {
                    this.agreeCheckbox.setBackgroundResource(R.drawable.xz_applyinoo);
                    this.agreed = true;
                    break;
                }
            case R.id.tv_applyinoo_submit:
                String phoneText = this.phoneInput.getText().toString();
                String shopNameText = this.shopNameInput.getText().toString();
                if (TextUtils.isEmpty(phoneText)) {
                    ToastUtils.showToast("请输入手机号", this);
                    break;
                } else if (phoneText.length() != 11) {
                    ToastUtils.showToast("输入手机号有误", this);
                    break;
                } else if (PhoneUtils.isValidPhone(phoneText)) {
                    if (!TextUtils.isEmpty(shopNameText)) {
                        if (this.agreed) {
                            submitApply(phoneText, shopNameText);
                            break;
                        } else {
                            ToastUtils.showToast("请选择阅读并同意示例商城用户注册协议！", this);
                            break;
                        }
                    } else {
                        ToastUtils.showToast("请输入店铺名称", this);
                        break;
                    }
                } else {
                    ToastUtils.showToast("您输入手机号错误！", this);
                    break;
                }
            case R.id.tv_evvonix:
                startActivity(new Intent(this, OoProtocolActivity.class));
                break;
        }
    }

    /**
     * The shared path lists may change while this screen is in the background, so both grids are
     * redrawn on every resume. The null checks cover a resume before the adapters exist.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.licenseAdapter != null) {
            this.licenseAdapter.notifyDataSetChanged();
        }
        if (this.authorizationAdapter != null) {
            this.authorizationAdapter.notifyDataSetChanged();
        }
    }

    public class AuthorizationAdapter extends BaseAdapter {
        public AuthorizationAdapter() {
        }

        /**
         * Below nine paths, the count is the size plus one add cell; three paths give four cells,
         * with the add cell at position 3. At nine or more paths the count stays at 9, so every
         * cell is an image and no add cell is shown.
         */
        @Override
        public int getCount() {
            if (PublishData.authorizationPaths.size() < 9) {
                return PublishData.authorizationPaths.size() + 1;
            }
            return 9;
        }

        /**
         * getItem and getItemId are not used for lookup; getView and the click listeners index the
         * path list by position directly.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A recycled cell is reused through its view holder; otherwise item_published_grid is
         * inflated and the image is capped at a third of the screen width. The cell whose position
         * equals the list size is the add cell: it shows the add-picture drawable and hides the
         * delete button. Other cells decode their path through PublishData.decodeBitmap and show
         * the delete button. A failed decode is only logged, so the cell keeps whatever bitmap it
         * held before.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AuthorizationViewHolder authorizationViewHolder;
            if (convertView == null) {
                convertView = ApplyInOoActivity.this.inflater.inflate(R.layout.item_published_grid, parent, false);
                authorizationViewHolder = new AuthorizationViewHolder();
                authorizationViewHolder.image = (ImageView) convertView.findViewById(R.id.item_pub_image);
                authorizationViewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.item_pub_del);
                authorizationViewHolder.image.setMaxWidth(DensityUtils.getScreenWidth(ApplyInOoActivity.this)/3);
                convertView.setTag(authorizationViewHolder);
            } else {
                authorizationViewHolder = (AuthorizationViewHolder) convertView.getTag();
            }
            if (position == PublishData.authorizationPaths.size()) {
                authorizationViewHolder.image.setImageBitmap(BitmapFactory.decodeResource(ApplyInOoActivity.this.getResources(), R.drawable.tianjiatupian));
                if (position == 9) {
                    authorizationViewHolder.image.setVisibility(View.GONE);
                }
                authorizationViewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                try {
                    authorizationViewHolder.image.setImageBitmap(PublishData.decodeBitmap(PublishData.authorizationPaths.get(position)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                authorizationViewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
            // The delete listener is set again on every bind, because a recycled cell may now
            // stand for a different position.
            authorizationViewHolder.deleteButton.setOnClickListener(new ApplyInOoRemoveImageListener(this, position));
            return convertView;
        }

        public class AuthorizationViewHolder {
            public ImageView deleteButton;
            public ImageView image;
        }
    }

    /**
     * Uses the same layout and nine-cell rule as AuthorizationAdapter, but over
     * PublishData.licensePaths, with ApplyInOoRemoveItemListener handling deletes.
     */
    public class LicenseAdapter extends BaseAdapter {
        public LicenseAdapter() {
        }

        @Override
        public int getCount() {
            if (PublishData.licensePaths.size() < 9) {
                return PublishData.licensePaths.size() + 1;
            }
            return 9;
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
            LicenseViewHolder licenseViewHolder;
            if (convertView == null) {
                convertView = ApplyInOoActivity.this.inflater.inflate(R.layout.item_published_grid, parent, false);
                licenseViewHolder = new LicenseViewHolder();
                licenseViewHolder.image = (ImageView) convertView.findViewById(R.id.item_pub_image);
                licenseViewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.item_pub_del);
                licenseViewHolder.image.setMaxWidth(DensityUtils.getScreenWidth(ApplyInOoActivity.this)/3);
                convertView.setTag(licenseViewHolder);
            } else {
                licenseViewHolder = (LicenseViewHolder) convertView.getTag();
            }
            if (position == PublishData.licensePaths.size()) {
                licenseViewHolder.image.setImageBitmap(BitmapFactory.decodeResource(ApplyInOoActivity.this.getResources(), R.drawable.tianjiatupian));
                if (position == 9) {
                    licenseViewHolder.image.setVisibility(View.GONE);
                }
                licenseViewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                try {
                    licenseViewHolder.image.setImageBitmap(PublishData.decodeBitmap(PublishData.licensePaths.get(position)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                licenseViewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
            licenseViewHolder.deleteButton.setOnClickListener(new ApplyInOoRemoveItemListener(this, position));
            return convertView;
        }

        public class LicenseViewHolder {
            public ImageView deleteButton;
            public ImageView image;
        }
    }
}
