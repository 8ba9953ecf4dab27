/*
 * Builds a two-button segmented toggle from the common_ui_shift_tab layout. Tapping one TextView
 * styles it as selected, with white text and a red background, and styles the other as unselected,
 * with teal text and a selector background. Each tap first passes the clicked view to the optional
 * TempClickListener, then swaps clickability and styling, so the chosen side cannot fire again
 * until the other side is tapped. Button texts come from the leftWord/rightWord XML attributes or
 * from the setters, and both routes go through setString.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

/**
 * 支持选中改变颜色的tab切换按钮
 * 文字通过 leftWord / rightWord 属性设置
 */
public class TabShiftView extends RelativeLayout {

    /**
     * Kept so setString can resolve string resource ids.
     */
    private Context mContext;
    /**
     * Optional; while null, taps only restyle the buttons.
     */
    TabShiftView.TempClickListener mListener;
    //两个按钮
     TextView mLeftBtn;
     TextView mRightBtn;

    //word
    private String leftWord;
    private String rightWord;

    public TabShiftView(Context context) {
        super(context);
        this.mContext = context;
        this.initView(context);
    }

    public TabShiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.initView(context);
        // Only this constructor reads the text attributes, and both must be present: a missing
        // attribute yields null, and setString calls startsWith on it.
        this.leftWord = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.evvonix.ooshopclient", "leftWord");
        this.rightWord = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.evvonix.ooshopclient", "rightWord");
        this.setLeftBtnMsg(this.leftWord);
        this.setRightBtnMsg(this.rightWord);
    }

    /**
     * Does not read leftWord or rightWord, so the texts stay as the inflated layout sets them.
     */
    public TabShiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the findViewById lookups below must come after this
        // call.
        inflate(context, R.layout.common_ui_shift_tab, this);
        this.mLeftBtn = (TextView)this.findViewById(R.id.left_bt);
        this.mRightBtn = (TextView)this.findViewById(R.id.right_bt);
        this.mLeftBtn.setClickable(false);
        this.mLeftBtn.setFocusable(false);
        this.mLeftBtn.setFocusableInTouchMode(false);
        this.mLeftBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The listener runs before restyling, so it still sees the previous clickable
                // state and colors.
                if(TabShiftView.this.mListener != null) {
                    TabShiftView.this.mListener.onClick(v);
                }

                // -1 is Color.WHITE; making the chosen side unclickable stops repeat callbacks for
                // a tab that is already selected.
                TabShiftView.this.mLeftBtn.setClickable(false);
                TabShiftView.this.mLeftBtn.setTextColor(-1);
                TabShiftView.this.mLeftBtn.setBackgroundResource(R.drawable.tabshift_red_left);
                TabShiftView.this.mRightBtn.setClickable(true);
                TabShiftView.this.mRightBtn.setTextColor(Color.parseColor("#1fbba6"));
                TabShiftView.this.mRightBtn.setBackgroundResource(R.drawable.selector_right_shift_tab);
            }
        });
        this.mRightBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if(TabShiftView.this.mListener != null) {
                    TabShiftView.this.mListener.onClick(v);
                }

                // Mirrors the left handler with the left and right roles swapped.
                TabShiftView.this.mRightBtn.setClickable(false);
                TabShiftView.this.mRightBtn.setTextColor(-1);
                TabShiftView.this.mRightBtn.setBackgroundResource(R.drawable.tabshift_red_right);
                TabShiftView.this.mLeftBtn.setClickable(true);
                TabShiftView.this.mLeftBtn.setTextColor(Color.parseColor("#1fbba6"));
                TabShiftView.this.mLeftBtn.setBackgroundResource(R.drawable.selector_left_shift_tab);
            }
        });
    }

    // "@" 开头的文字视为字符串资源 id
    private void setString(TextView v, String msg) {
        // Example: "@255" parses to 255, becomes the hex string "ff", and parses back to 255, so
        // the round trip gives getString the same id.
        if(msg.startsWith("@")) {
            v.setText(this.mContext.getString(Integer.parseInt(Integer.toHexString(Integer.parseInt(msg.substring(1))), 16)));
        } else {
            // Any text without a leading @ is shown as given.
            v.setText(msg);
        }

    }

    public String getLeftBtnMsg() {
        // Returns the displayed text, which for an @ id is the resolved string rather than the id.
        return this.mLeftBtn.getText().toString();
    }

    public String getRightBtnMsg() {
        return this.mRightBtn.getText().toString();
    }

    public void setLeftBtnMsg(String msg) {
        this.setString(this.mLeftBtn, msg);
    }

    public void setRightBtnMsg(String msg) {
        this.setString(this.mRightBtn, msg);
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setmListener(TabShiftView.TempClickListener mListener) {
        this.mListener = mListener;
    }

    public interface TempClickListener {
        void onClick(View view);
    }
}
