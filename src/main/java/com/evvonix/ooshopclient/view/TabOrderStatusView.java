/*
 * Builds a bar of three buttons (left, center, right), each a LinearLayout holding an icon and a
 * label, configured from XML attributes in the app namespace. The attribute-reading constructor
 * stores labels, icon flags, icon resources and colour resources in fields that the click
 * handlers, resetData and resetTextData read later. A click notifies the listener and restores
 * every button's background. While the left icon is enabled, it also restores the left and right
 * text and icons. It then paints the clicked button red with white text and its pressed icon. The
 * position stored with the listener decides which of the two callback overloads is called.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class TabOrderStatusView extends LinearLayout {

	LinearLayout ll_left, ll_center, ll_right;
	/**
	 * Optional; set together with position by setOnHomeCenterClickistener.
	 */
	HomeCenterClickistener mListener;
	private LinearLayout ll_home_center;
	TextView tv_home_center_left, tv_home_center_ct, tv_home_center_right;
	private Context context;
	ImageView iv_home_center_left,iv_home_center_ct,iv_home_center_right;
	private String homecenter_leftWord,homecenter_ctWord;
	String homecenter_rightWord;
	boolean homecenter_lDisplay = false;
	boolean homecenter_cDisplay = false;
	boolean homecenter_rDisplay = false;
	private int homecenter_leftIcon;
	private int homecenter_ctIcon;
	private int homecenter_rightIcon;
	private Bitmap leftBitmap;

	private Bitmap rightBitmap;

	private Bitmap centerBitmap;

	/**
	 * Colour resource ids read from attributes; the constructor resolves them with getColor, and
	 * resetData reuses homecenter_llhomebg as every button's background resource.
	 */
	private int homecenter_llleftbg;
	private int homecenter_llctbg;
	private int homecenter_llrightbg;
	private int homecenter_llhomebg;


	public TabOrderStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public TabOrderStatusView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * XML constructor; the other two only inflate the layout and leave every configuration field
	 * at its default.
	 */
	public TabOrderStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		homecenter_leftWord = attrs.getAttributeValue(NAMESPACE, "homecenter_leftWord");
		homecenter_rightWord = attrs.getAttributeValue(NAMESPACE, "homecenter_rightWord");
		homecenter_ctWord = attrs.getAttributeValue(NAMESPACE, "homecenter_ctWord");

		homecenter_lDisplay = attrs.getAttributeBooleanValue(NAMESPACE, "homecenter_lDisplay", false);
		homecenter_rDisplay = attrs.getAttributeBooleanValue(NAMESPACE, "homecenter_rDisplay", false);
		homecenter_cDisplay = attrs.getAttributeBooleanValue(NAMESPACE, "homecenter_cDisplay", false);
		
		homecenter_leftIcon = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_leftIcon", 0);
		homecenter_ctIcon = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_ctIcon", 0);
		homecenter_rightIcon = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_rightIcon", 0);
		
		homecenter_llleftbg = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_llleftbg", 0);
		homecenter_llctbg = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_llctbg", 0);
		homecenter_llrightbg = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_llrightbg", 0);
		homecenter_llhomebg = attrs.getAttributeResourceValue(NAMESPACE, "homecenter_llhomebg", 0);
		
		// Each colour attribute is used as a resource id passed to getResources().getColor, so it
		// must name a colour resource.
		ll_home_center.setBackgroundColor(getResources().getColor(homecenter_llhomebg));
		ll_left.setBackgroundColor(getResources().getColor(homecenter_llleftbg));
		ll_right.setBackgroundColor(getResources().getColor(homecenter_llrightbg));
		// The center button is removed only when its icon flag is on and its label is empty;
		// otherwise it gets its background colour and label.
		if(homecenter_cDisplay&&TextUtils.isEmpty(homecenter_ctWord)) {
			ll_center.setVisibility(View.GONE);
		}else {
			ll_center.setBackgroundColor(getResources().getColor(homecenter_llctbg));
			setCenterBtnMsg(homecenter_ctWord);
		}
		setLeftBtnMsg(homecenter_leftWord);
		setRightBtnMsg(homecenter_rightWord);
		
		// When enabled, the left icon starts with a fixed pressed drawable and white text, while
		// the right and center icons start with their attribute drawables and normal text colour.
		if(homecenter_lDisplay){
			iv_home_center_left.setVisibility(View.VISIBLE);
			iv_home_center_left.setBackgroundResource(R.drawable.icon_product_storage_press);
			tv_home_center_left.setTextColor(getResources().getColor(R.color.white));
		}else{
			iv_home_center_left.setVisibility(View.GONE);
		}
		if(homecenter_rDisplay){
			iv_home_center_right.setVisibility(View.VISIBLE);
			
			iv_home_center_right.setBackgroundResource(homecenter_rightIcon);
			tv_home_center_right.setTextColor(getResources().getColor(R.color.color_text));
		}else{
			iv_home_center_right.setVisibility(View.GONE);
		}
		if(homecenter_cDisplay){
			iv_home_center_ct.setVisibility(View.VISIBLE);
			iv_home_center_ct.setBackgroundResource(homecenter_ctIcon);
			tv_home_center_ct.setTextColor(getResources().getColor(R.color.color_text));
		}else{
			iv_home_center_ct.setVisibility(View.GONE);
		}
	}

	private static final String NAMESPACE = "http://schemas.android.com/apk/res/com.evvonix.ooshopclient";

	/**
	 * -1 means no position was supplied, so clicks use the one-argument callback; any value of 0
	 * or more is forwarded with the two-argument one.
	 */
	int position = -1;

	private void initView() {
		View.inflate(context, R.layout.common_ui_home_center, this);

		ll_home_center = (LinearLayout) findViewById(R.id.ll_home_center);
		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		ll_center = (LinearLayout) findViewById(R.id.ll_center);
		ll_right = (LinearLayout) findViewById(R.id.ll_right);

		iv_home_center_left = (ImageView) findViewById(R.id.iv_home_center_left);
		iv_home_center_ct = (ImageView) findViewById(R.id.iv_home_center_ct);
		iv_home_center_right = (ImageView) findViewById(R.id.iv_home_center_right);

		tv_home_center_left = (TextView) findViewById(R.id.tv_home_center_left);
		tv_home_center_ct = (TextView) findViewById(R.id.tv_home_center_ct);
		tv_home_center_right = (TextView) findViewById(R.id.tv_home_center_right);
		ll_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			
				
				// The listener hears of the click before the highlight changes, and the view
				// passed is ll_left itself.
				if (mListener != null) {
					if (position >= 0){
					mListener.onHomeCenterClick(v, position);
					}else{
					mListener.onHomeCenterClick(v);
					}
				}
				// Both resets run before the new highlight so the previously highlighted button
				// loses its red background.
				resetData();
				resetTextData();
				ll_left.setBackgroundColor(getResources().getColor(R.color.color_red));
				tv_home_center_left.setTextColor(getResources().getColor(R.color.white));
				if(homecenter_lDisplay) {
					iv_home_center_left.setBackgroundResource(R.drawable.icon_product_storage_press);
				}
				
	
				
			}
		});

		ll_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null){
					if (position >= 0){
						mListener.onHomeCenterClick(v, position);
						}else{
					mListener.onHomeCenterClick(v);
						}
				}
				
				resetData();
				resetTextData();
				
				ll_right.setBackgroundColor(getResources().getColor(R.color.color_red));
				tv_home_center_right.setTextColor(getResources().getColor(R.color.white));
				if(homecenter_rDisplay) {
					// Compares the right label attribute as written in XML with two fixed words; a
					// label given as "@<id>" or any other word leaves the right icon unchanged.
					if(!TextUtils.isEmpty(homecenter_rightWord)&&homecenter_rightWord.equals("下架")) {
						iv_home_center_right.setBackgroundResource(R.drawable.icon_product_cancle_press);
					}else if(!TextUtils.isEmpty(homecenter_rightWord)&&homecenter_rightWord.equals("上架")) {
						iv_home_center_right.setBackgroundResource(R.drawable.icon24);
					}
				}
				
			}
		});
		ll_center.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null){
					if (position >= 0){
						mListener.onHomeCenterClick(v, position);
						}else{
					mListener.onHomeCenterClick(v);
						}
				}
				resetData();
				resetTextData();
				
				ll_center.setBackgroundColor(getResources().getColor(R.color.color_red));
				tv_home_center_ct.setTextColor(getResources().getColor(R.color.white));
				if(homecenter_cDisplay) {
					iv_home_center_ct.setBackgroundResource(R.drawable.icon_product_add_press);
				}	
			}
		});
	}

	/**
	 * Unselected buttons get the same resource the constructor used for the container colour, so
	 * they blend into the bar.
	 */
	final void resetData() {
		ll_left.setBackgroundResource(homecenter_llhomebg);
		ll_right.setBackgroundResource(homecenter_llhomebg);
		ll_center.setBackgroundResource(homecenter_llhomebg);
	}

	
	/**
	 * Does nothing unless the left icon is enabled; then it restores the left and right text
	 * colour and both icons to their unpressed drawables, picking the right icon by the same
	 * two-word comparison as the right click handler.
	 */
	final void resetTextData() {
		if(homecenter_lDisplay){
			tv_home_center_left.setTextColor(getResources().getColor(R.color.color_text));
			tv_home_center_right.setTextColor(getResources().getColor(R.color.color_text));
			
			iv_home_center_left.setBackgroundResource(R.drawable.icon_product_storage);
			if(!TextUtils.isEmpty(homecenter_rightWord)&&homecenter_rightWord.equals("下架")) {
				iv_home_center_right.setBackgroundResource(R.drawable.icon_product_cancle);
			}else if(!TextUtils.isEmpty(homecenter_rightWord)&&homecenter_rightWord.equals("上架")) {
				iv_home_center_right.setBackgroundResource(R.drawable.icon23);
			}			
			}
	}
	
	
	// a value of the form "@<decimal id>" is a string resource reference
	private void setString(TextView tView,String msg) {
		// The hex round trip returns the parsed number unchanged, so "@10" shows
		// context.getString(10).
		if(msg.startsWith("@")){
			String s1=msg.substring(1);
			int i=Integer.parseInt(s1);
			String s2=Integer.toHexString(i);
			int Id=Integer.parseInt(s2, 16);
			tView.setText(context.getString(Id));
		}else{
			tView.setText(msg);
		}
	
	}

	/**
	 * These setters take colour resource ids, not colour values, and change only the current
	 * background; the next click's resetData still applies homecenter_llhomebg.
	 */
	public void setBgllCenter(int bgllcenter) {
		ll_center.setBackgroundColor(getResources().getColor(bgllcenter));
	}

	public void setBgllLeft(int bgllleft) {
		ll_left.setBackgroundColor(getResources().getColor(bgllleft));
	}

	public void setBgllRight(int bgllright) {
		ll_right.setBackgroundColor(getResources().getColor(bgllright));
	}
	public void setCenterBtnMsg(String centerMsg) {
		setString(tv_home_center_ct,centerMsg);
	}

	public void setCenterHomeBg(int centerbg) {
		ll_home_center.setBackgroundColor(getResources().getColor(centerbg));
	}

	public void setLeftBtnMsg(String leftMsg) {
		setString(tv_home_center_left,leftMsg);
	}

	/**
	 * Pass a negative position to receive the one-argument callback, or 0 or more to receive it
	 * with the position.
	 */
	public void setOnHomeCenterClickistener(HomeCenterClickistener listener, int position) {
		this.mListener = listener;
		this.position = position;
	}

	public void setRightBtnMsg(String rightMsg) {
		setString(tv_home_center_right,rightMsg);
	}

	/**
	 * Implementers must provide both overloads; which one fires depends only on the stored
	 * position.
	 */
	public interface HomeCenterClickistener {
		public void onHomeCenterClick(View v);

		public void onHomeCenterClick(View v, int position);
	}

}
