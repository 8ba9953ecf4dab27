/*
 * A bottom navigation bar with four tabs (home, shop, trade, user), each a LinearLayout that holds
 * an icon and a label. Clicking a tab first notifies the TempClickListener with the clicked
 * LinearLayout, then resetImg returns all four tabs to their normal drawables and color_text, and
 * only then does the clicked tab get its "_on" drawable and color_red. The selection lives only in
 * how the views look: no index is stored, and no tab is highlighted at construction, so the
 * starting look comes from the layout.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class TabBottomView extends RelativeLayout {

    /**
     * Icons are switched with setBackgroundResource, so the highlight state is held in each
     * ImageView's background rather than its image source.
     */
    ImageView iv_home;
    ImageView iv_shop;
    ImageView iv_trade;
    ImageView iv_user;
    private LinearLayout ll_home;
    private LinearLayout ll_shop;
    private LinearLayout ll_trade;
    private LinearLayout ll_user;
    TextView tv_home;
    TextView tv_shop;
    TextView tv_trade;
    TextView tv_user;
    /**
     * Set through setmListener; while it is null, clicks still update the highlight but notify no
     * one.
     */
    TempClickListener mListener;
    private Context context;


    public TabBottomView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public TabBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public TabBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search the bar's own children.
        View view = View.inflate(context, R.layout.common_ui_bottom_tab, TabBottomView.this);
        iv_home = (ImageView) view.findViewById(R.id.iv_common_bottom_home);
        iv_shop = (ImageView) view.findViewById(R.id.iv_common_bottom_shop);
        iv_trade = (ImageView) view.findViewById(R.id.iv_common_bottom_trade);
        iv_user = (ImageView) view.findViewById(R.id.iv_common_bottom_user);

        ll_home = (LinearLayout) view.findViewById(R.id.ll_common_bottom_home);
        ll_shop = (LinearLayout) view.findViewById(R.id.ll_common_bottom_shop);
        ll_trade = (LinearLayout) view.findViewById(R.id.ll_common_bottom_trade);
        ll_user = (LinearLayout) view.findViewById(R.id.ll_common_bottom_user);

        tv_home = (TextView) view.findViewById(R.id.tv_common_bottom_home);
        tv_shop = (TextView) view.findViewById(R.id.tv_common_bottom_shop);
        tv_trade = (TextView) view.findViewById(R.id.tv_common_bottom_trade);
        tv_user = (TextView) view.findViewById(R.id.tv_common_bottom_user);

        ll_home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the tab's LinearLayout, so a caller can tell tabs apart by
                // comparing v.getId() with the ll_common_bottom_* ids. It runs before the
                // highlight changes.
                if (mListener != null)
                    mListener.onTabBottomViewClick(v);

                // resetImg has to come before the highlight; in the other order it would overwrite
                // the selected tab's icon and color.
                resetImg();
                iv_home.setBackgroundResource(R.drawable.home_on);
                tv_home.setTextColor(getResources().getColor(R.color.color_red));
            }
        });

        ll_shop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onTabBottomViewClick(v);

                resetImg();
                iv_shop.setBackgroundResource(R.drawable.product_on);
                tv_shop.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
        ll_trade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onTabBottomViewClick(v);

                resetImg();
                iv_trade.setBackgroundResource(R.drawable.trading_on);
                tv_trade.setTextColor(getResources().getColor(R.color.color_red));

            }
        });
        ll_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onTabBottomViewClick(v);

                resetImg();
                iv_user.setBackgroundResource(R.drawable.my_on);
                tv_user.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * Puts all four tabs in the unselected state; every tab click calls it, so exactly one tab
     * ends up highlighted afterwards.
     */
    final void resetImg() {
        iv_home.setBackgroundResource(R.drawable.home);
        iv_shop.setBackgroundResource(R.drawable.product);
        iv_trade.setBackgroundResource(R.drawable.trading);
        iv_user.setBackgroundResource(R.drawable.my);

        tv_home.setTextColor(getResources().getColor(R.color.color_text));
        tv_shop.setTextColor(getResources().getColor(R.color.color_text));
        tv_trade.setTextColor(getResources().getColor(R.color.color_text));
        tv_user.setTextColor(getResources().getColor(R.color.color_text));
    }

    public void setmListener(TempClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Implemented by the screen hosting the bar to react to tab changes.
     */
    public interface TempClickListener {
        public void onTabBottomViewClick(View v);
    }

}
