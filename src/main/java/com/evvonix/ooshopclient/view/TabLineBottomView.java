/*
 * Draws a row of two or three tabs (left, right and, when enabled, center) with an underline image
 * that slides beneath the selected tab. Each tab's FrameLayout click handler notifies the optional
 * listener and recolours the labels. It then calls bottomColor2 or bottomColor3, depending on
 * whether the center tab is shown. Those methods animate the underline by whole underline widths
 * from selected_button_position to the new index and store the new index. When the animation ends
 * they call setSelectButtonBgByPosition2 or 3 to lay the underline out at its final place. The
 * underline width is set only in the two-argument constructor, and the slide distances depend on
 * it.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class TabLineBottomView extends LinearLayout {
	FrameLayout fl_left, fl_right, fl_center;
	TextView tv_left, tv_right, tv_center;
	TabLineBottomViewClickListener mListener;
	ImageView v_linebt;
	/**
	 * Chooses the three-tab layout and arithmetic; only the attribute-reading constructor sets it,
	 * so it stays false for views built by the other constructors.
	 */
	boolean centerDisplay = false;
	private View v_line2;

	public TabLineBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}

	public TabLineBottomView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	/**
	 * Used when inflated from XML: reads the labels and center flag from the app namespace, then
	 * sizes the underline to one tab's width, e.g. 360 pixels on a 1080-pixel display with the
	 * center tab shown and 540 without.
	 */
	public TabLineBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
		leftWord = attrs.getAttributeValue(NAMESPACE, "leftWordLine");
		rightWord = attrs.getAttributeValue(NAMESPACE, "rightWordLine");
		centerWord = attrs.getAttributeValue(NAMESPACE, "centerWordLine");
		centerDisplay = attrs.getAttributeBooleanValue(NAMESPACE, "centerLineDisplay", false);
		setLeftMsg( leftWord);
		setRightMsg( rightWord);
		setCenterMsg( centerWord);
		
		// The display width is used because the view has no measured size yet inside the
		// constructor, so the tabs are assumed to span the full screen width.
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  
		int width = wm.getDefaultDisplay().getWidth();   
		
		LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) v_linebt.getLayoutParams();
		if(centerDisplay) {
			fl_center.setVisibility(View.VISIBLE);
			v_line2.setVisibility(View.VISIBLE);
			int screen_w=width/3;
			vlp.width = screen_w;
			v_linebt.setLayoutParams(vlp);
			System.out.println("screen_w "+screen_w);
		}else {
			fl_center.setVisibility(View.GONE);
			v_line2.setVisibility(View.GONE);
			vlp.width = width/2;
			v_linebt.setLayoutParams(vlp);
		}
		invalidate();
		
		System.out.println("v_linebt    "+v_linebt.getWidth()+","+v_linebt.getMeasuredWidth());
	}

	private String leftWord,rightWord,centerWord;
	private Context mContext;
	
	private static final String NAMESPACE = "http://schemas.android.com/apk/res/com.evvonix.ooshopclient";

	private void initView() {
		View.inflate(mContext, R.layout.common_ui_linebt_tab, this);
		fl_left =(FrameLayout) findViewById(R.id.fl_linebt_left);
		fl_right =(FrameLayout) findViewById(R.id.fl_linebt_right);
		fl_center = (FrameLayout) findViewById(R.id.fl_linebt_center);
		tv_left = (TextView) findViewById(R.id.tv_linebt_left);
		tv_right = (TextView) findViewById(R.id.tv_linebt_right);
		tv_center = (TextView) findViewById(R.id.tv_linebt_center);
		// The labels are made non-clickable and non-focusable so a tap on the text is not consumed
		// by the TextView and reaches the enclosing FrameLayout's listener.
		tv_left.setClickable(false);
		tv_left.setFocusable(false);
		tv_left.setFocusableInTouchMode(false);
		tv_right.setClickable(false);
		tv_right.setFocusable(false);
		tv_right.setFocusableInTouchMode(false);
		tv_center.setClickable(false);
		tv_center.setFocusable(false);
		tv_center.setFocusableInTouchMode(false);
		v_linebt = (ImageView) findViewById(R.id.v_linebt);
		v_line2 = findViewById(R.id.v_linebt_line2);
		fl_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener runs before any recolouring and receives the clicked FrameLayout,
				// so callers can tell tabs apart by its id.
				if (mListener != null)
					mListener.onTabLineBottomViewClick(v);
				resetData();
				tv_left.setTextColor(getResources().getColor(R.color.color_red));
				if(centerDisplay) {
					bottomColor3(fl_left);
				}else {
					bottomColor2(fl_left);
				}
			}
		});

		fl_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null)
					mListener.onTabLineBottomViewClick(v);
				resetData();
				tv_right.setTextColor(getResources().getColor(R.color.color_red));
				if(centerDisplay) {
					bottomColor3(fl_right);
				}else {
					bottomColor2(fl_right);
				}
			}
		});
		fl_center.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			
				if (mListener != null)
					mListener.onTabLineBottomViewClick(v);
			
				
				// The three-slot animation is used here without checking the flag; resetData
				// running after it does not matter because the animation never touches label
				// colours.
				bottomColor3(fl_center);
				resetData();
				tv_center.setTextColor(getResources().getColor(R.color.color_red));
				
			}
		});
	
	
		}
	
	/**
	 * Click handlers call this before colouring the chosen label red, so after a click only that
	 * label is red.
	 */
	final void resetData() {
		tv_left.setTextColor(getResources().getColor(R.color.color_text));
		tv_right.setTextColor(getResources().getColor(R.color.color_text));
		tv_center.setTextColor(getResources().getColor(R.color.color_text));
	}

	/**
	 * Places the underline in its final two-tab slot once the slide ends; slot 1's right edge is
	 * pinned to the full width so an odd width leaves no gap, e.g. width 1081 gives 540 to 1081.
	 */
	final void setSelectButtonBgByPosition2() {
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  
		int width = wm.getDefaultDisplay().getWidth();   
		
		int left;
		left = (int) (width / 2.0);

		int mLeft = selected_button_position * left;

		int mRight = mLeft + v_linebt.getWidth();

		switch (selected_button_position) {
		case 0:mLeft=0;
				mRight =left;
				break;
		case 1:
				mRight = width;
				break;
		}

		int top = v_linebt.getTop();
		int bottom = v_linebt.getBottom();
		v_linebt.layout(mLeft, top, mRight, bottom);
		v_linebt.invalidate();
	}

	/**
	 * Three-tab placement: for width 1080 the slots are 0 to 360, 360 to 360 plus the underline
	 * width, and 720 to 1080, the last pinned to the full width.
	 */
	final void setSelectButtonBgByPosition3() {
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  
		int width = wm.getDefaultDisplay().getWidth();   
		
		int left;
		left = (int) (width / 3.0);

		int mLeft = selected_button_position * left;

		int mRight = mLeft + v_linebt.getWidth();

		switch (selected_button_position) {
		case 0:mLeft=0;
				mRight =left;
				break;
		case 2:
				mRight = width;
				break;
		}

		int top = v_linebt.getTop();
		int bottom = v_linebt.getBottom();
		v_linebt.layout(mLeft, top, mRight, bottom);
		v_linebt.invalidate();
	}
	
	// a value of the form "@<decimal id>" is a string resource reference
	private void setString(TextView tView,String msg) {
		// Parsing the digits, writing them as hex and parsing the hex back gives the same number,
		// so "@10" shows mContext.getString(10); any text without the prefix is shown as written.
		if(msg.startsWith("@")){
			String s1=msg.substring(1);
			int i=Integer.parseInt(s1);
			String s2=Integer.toHexString(i);
			int Id=Integer.parseInt(s2, 16);
			tView.setText(mContext.getString(Id));
		}else{
			tView.setText(msg);
		}
	
	}

	/**
	 * Index of the underlined slot: 0 left, with right as 1 in two-tab mode, or center 1 and right
	 * 2 in three-tab mode; each slide starts from it.
	 */
	private int selected_button_position = 0;

	/**
	 * Slides by underline width times index difference: with a 540-pixel underline, 0 to 1 gives
	 * +540, 1 to 0 gives -540, the same tab gives 0; a frame that is neither left nor right maps
	 * to slot 0.
	 */
	public void bottomColor2(FrameLayout v) {
		int i = 0;
		if (v == fl_left) {
			i = 0;
		} else if (v == fl_right) {
			i = 1;
		}

		int startX = v_linebt.getWidth();
		Log.d("", "startX" + selected_button_position * startX);
		int endX = startX * (i - selected_button_position);
		Log.d("", "endX" + endX);

		TranslateAnimation trans = new TranslateAnimation(0f, endX, 0f, 0f);
		// Updated before the animation starts so the end callback, which reads it, lays the
		// underline out in the new slot.
		selected_button_position = i;
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setSelectButtonBgByPosition2();
				// Clearing the animation after layout() removes the translation, which would
				// otherwise shift the already-moved underline a second time.
				v_linebt.clearAnimation();
			}
		});
		trans.setDuration(500);
		v_linebt.startAnimation(trans);
	}

	/**
	 * Three-slot version: with a 360-pixel underline, slot 0 to 2 gives +720 and slot 2 to 1 gives
	 * -360.
	 */
	public void bottomColor3(FrameLayout v) {

		int i = 0;
		if (v == fl_left) {
			i = 0;
		} else if (v == fl_center) {
			i = 1;
		} else if (v == fl_right) {
			i = 2;
		}

		int startX = v_linebt.getWidth();
		Log.d("", "startX" + selected_button_position * startX);
		int endX = startX * (i - selected_button_position);
		Log.d("", "endX" + endX);

		TranslateAnimation trans = new TranslateAnimation(0f, endX, 0f, 0f);
		selected_button_position = i;
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setSelectButtonBgByPosition3();
				v_linebt.clearAnimation();
				
			}
		});
		trans.setDuration(500);
		v_linebt.startAnimation(trans);
	}


	public String getCenterMsg() {
		return tv_center.getText().toString();
	}

	public String getLeftMsg() {
		return tv_left.getText().toString();
	}

	public String getRightMsg() {

		return tv_right.getText().toString();
	}

	public void setCenterMsg(String centerMsg) {
		setString(tv_center,centerMsg);
	}

	public void setLeftMsg(String leftMsg) {
		setString(tv_left,leftMsg);
	}

	public void setRightMsg(String rightMsg) {
		setString(tv_right,rightMsg);
	}

	public void setTabLineBottomViewClickListener(TabLineBottomViewClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Receives the tapped FrameLayout and is invoked before the tab's visual state changes.
	 */
	public interface TabLineBottomViewClickListener {
		public void onTabLineBottomViewClick(View v);
	}

}
