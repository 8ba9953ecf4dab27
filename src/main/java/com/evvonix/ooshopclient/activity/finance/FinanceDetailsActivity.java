/*
 * Screen for one settlement's details: it binds a header block and a table of count and price
 * cells for each line item, hides the dialog block and the tip text at start, and sets its title.
 * Nothing here fills the cells; initData only reads the "ss" extra and prints it.
 */
package com.evvonix.ooshopclient.activity.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;

public class FinanceDetailsActivity extends BaseActivity {

    /**
     * Panel hidden in initViews together with tipText, so neither shows when the screen opens.
     */
    private LinearLayout dialogLayout;

    private TextView tipText;

    private TextView numberText;

    private TextView dataText;

    private TextView shopText;

    private TextView dataScopeText;

    private TextView priceText;

    /**
     * From here on, each table row is a Count/Price pair of text views, bound in initViews to the
     * ids of the same name and left with the layout's text.
     */
    private TextView orderCount;

    private TextView orderPrice;

    private TextView refundCount;

    private TextView refundPrice;

    private TextView salesCount;

    private TextView salesPrice;

    private TextView strideCount;

    private TextView stridePrice;

    private TextView strideGoodsCount;

    private TextView strideGoodsPrice;

    private TextView appCollectCount;

    private TextView appCollectPrice;

    private TextView appRetreatCount;

    private TextView appRetreatPrice;

    private TextView appStrideCount;

    private TextView appStridePrice;

    private TextView platformCount;

    private TextView platformPrice;

    private TextView totalCount;

    private TextView totalPrice;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_finance_details);
    }

    @Override
    public void initData() {
        // The extra may be absent, in which case s is null and the print shows "111__:null".
        String s = getIntent().getStringExtra("ss");
        System.out.println("111__:" + s);
    }

    @Override
    public void initViews() {
        // Every cast assumes activity_finance_details declares each id with the matching view
        // type; a missing id for dialogLayout or tipText makes the hide calls below throw.
        dialogLayout = (LinearLayout) findViewById(R.id.id_dialog_detail);
        tipText = (TextView) findViewById(R.id.tv_tip_detail);
        numberText = (TextView) findViewById(R.id.tv_fiance_number_content);
        dataText = (TextView) findViewById(R.id.tv_fiance_data_content);
        shopText = (TextView) findViewById(R.id.tv_fiance_shop_content);
        dataScopeText = (TextView) findViewById(R.id.tv_fiance_data_scope_content);
        priceText = (TextView) findViewById(R.id.tv_fiance_price_content);
        orderCount = (TextView) findViewById(R.id.order_count);
        orderPrice = (TextView) findViewById(R.id.order_price);
        refundCount = (TextView) findViewById(R.id.refund_count);
        refundPrice = (TextView) findViewById(R.id.refund_price);
        salesCount = (TextView) findViewById(R.id.sales_count);
        salesPrice = (TextView) findViewById(R.id.sales_price);
        strideCount = (TextView) findViewById(R.id.stride_count);
        stridePrice = (TextView) findViewById(R.id.stride_price);
        strideGoodsCount = (TextView) findViewById(R.id.stride_goods_count);
        strideGoodsPrice = (TextView) findViewById(R.id.stride_goods_price);
        appCollectCount = (TextView) findViewById(R.id.app_collect_count);
        appCollectPrice = (TextView) findViewById(R.id.app_collect_price);
        appRetreatCount = (TextView) findViewById(R.id.app_retreat_count);
        appRetreatPrice = (TextView) findViewById(R.id.app_retreat_price);
        appStrideCount = (TextView) findViewById(R.id.app_stride_count);
        appStridePrice = (TextView) findViewById(R.id.app_stride_price);
        platformCount = (TextView) findViewById(R.id.platform_count);
        platformPrice = (TextView) findViewById(R.id.platform_price);
        totalCount = (TextView) findViewById(R.id.total_count);
        totalPrice = (TextView) findViewById(R.id.total_price);


        // GONE rather than INVISIBLE, so the hidden panel and tip take no space and the table
        // moves up.
        dialogLayout.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
    }

    @Override
    public void initTitle() {
        // titleText and titleRightView come from BaseActivity; the right-hand title view is
        // removed because this screen uses only the title text.
        titleText.setText("结算详情");
        titleRightView.setVisibility(View.GONE);

    }
}
