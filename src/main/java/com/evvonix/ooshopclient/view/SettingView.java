/*
 * A settings row that inflates common_ui_set_tab into itself and shows a left icon, left and right
 * labels and an optional "new" badge icon. The two-argument constructor reads custom attributes by
 * raw namespace and passes them through the same public setters that code can call later. A click
 * anywhere on the row is forwarded to the SettingViewClickListener, if one has been set.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class SettingView extends LinearLayout {

	private boolean isNewDisplay;
	private ImageView iv_set_right;
	private ImageView iv_set_new;
	private ImageView iv_set_left;
	private TextView tv_set_left;
	private TextView tv_set_right;
	private RelativeLayout rl_right_arraw;
	private Context context;
	/**
	 * Attributes are read from this namespace URI with plain attribute names, not through a
	 * styleable array.
	 */
	private final static String NAMESPACE = "http://schemas.android.com/apk/res/com.evvonix.ooshopclient";
	private String set_leftWord;
	private String set_rightWord;
	private int set_leftIcon;
	private int set_NewIcon;

	private Bitmap leftBitmap;
	SettingViewClickListener mListener;

	public SettingView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		initView();

		// initView has already run, so the text and image fields exist before the setters below
		// use them.
		set_leftWord = attrs.getAttributeValue(NAMESPACE, "set_leftWord");
		set_rightWord = attrs.getAttributeValue(NAMESPACE, "set_rightWord");
		// A missing icon attribute yields 0, which setLeftBitmap turns into the oo_mall default.
		set_leftIcon = attrs.getAttributeResourceValue(NAMESPACE, "iconSrc", 0);
		set_NewIcon = attrs.getAttributeResourceValue(NAMESPACE, "iconNew", 0);
		isNewDisplay = attrs.getAttributeBooleanValue(NAMESPACE, "isNewDisplay", false);

		setLeftBtnMsg(set_leftWord);
		setRightBtnMsg(set_rightWord);
		setLeftBitmap(set_leftIcon);
		
		// The badge is only touched when isNewDisplay is true; otherwise iv_set_new keeps whatever
		// visibility the layout gives it.
		if(isNewDisplay){
			iv_set_new.setVisibility(View.VISIBLE);
			setNewBitmap(set_NewIcon);
		}
	}

	public SettingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		// With this as the root, the layout's children are attached to this view, so findViewById
		// on this finds them and the listener below covers the whole row.
		View view = View.inflate(context, R.layout.common_ui_set_tab, SettingView.this);
		iv_set_right = (ImageView) this.findViewById(R.id.iv_set_right);
		iv_set_left = (ImageView) this.findViewById(R.id.iv_set_left);
		tv_set_left = (TextView) this.findViewById(R.id.tv_set_left);
		tv_set_right = (TextView) this.findViewById(R.id.tv_set_right);
		rl_right_arraw = (RelativeLayout) this.findViewById(R.id.rl_right_arraw);
		iv_set_new = (ImageView) this.findViewById(R.id.iv_set_new);

		// The arrow is made non-clickable and non-focusable so touches on it reach the row's click
		// listener.
		iv_set_right.setClickable(false);
		iv_set_right.setFocusable(false);
		iv_set_right.setFocusableInTouchMode(false);

		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onSetViewClick(v);
				}
			}
		});
	}

	// a value starting with "@" is a string resource id
	private void setString(TextView mTextView, String leftWord) {
		// The input must be non-null, because startsWith on null throws NullPointerException, so
		// the XML constructor needs both word attributes set. The text after "@" must be a decimal
		// integer, or parseInt throws NumberFormatException.
		if (leftWord.startsWith("@")) {
			int resId = Integer.parseInt(leftWord.substring(1));
			String res1 = Integer.toHexString(resId);
			int id = Integer.parseInt(res1, 16);
			mTextView.setText(context.getString(id));
		} else {
			mTextView.setText(leftWord);
		}
	}

	public String getLeftBtnMsg() {
		return tv_set_left.getText().toString();
	}

	public String getRightBtnMsg() {
		return tv_set_right.getText().toString();
	}

	public void setLeftBitmap(int resId) {
		// Any resId of 0 or below falls back to R.drawable.oo_mall; the decoded bitmap is also
		// kept in leftBitmap.
		if (resId > 0)
			leftBitmap = BitmapFactory.decodeResource(getResources(), resId);
		else
			leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.oo_mall);
		iv_set_left.setImageBitmap(leftBitmap);
	}

	public void setLeftBtnMsg(String leftWord) {
		setString(tv_set_left, leftWord);
	}

	public void setNewBitmap(int resId) {
		Bitmap newbitmap = null;
		if (resId > 0)
			newbitmap = BitmapFactory.decodeResource(getResources(), resId);
		else
			newbitmap = BitmapFactory.decodeResource(getResources(), 0);
		iv_set_new.setImageBitmap(newbitmap);
	}

	public void setRightBtnMsg(String rightWord) {
		setString(tv_set_right, rightWord);
	}
	
	public void setSettingViewClickListener(SettingViewClickListener mListener){
		this.mListener = mListener;
	}
	
	public interface SettingViewClickListener{
		public void onSetViewClick(View v);
	}

}
