/*
 * A tab strip with two or three labelled tabs (left, right and an optional center) and an
 * underline image, v_linebt, that slides under the selected tab. The two-argument constructor
 * reads the labels and centerLineDisplay from attributes and sizes the underline to a half or a
 * third of the screen width. A tab click notifies the listener and recolours the labels;
 * bottomColor2 or bottomColor3 then runs a 500 ms TranslateAnimation over the distance between
 * tabs, and its end callback places the underline for good with layout(). selected_button_position
 * is the shared state: it is updated when the animation is created and read by the end callback.
 */
package com.evvonix.ooshopclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class TabLineBottom1View extends LinearLayout {

	private String leftWord;
	private String rightWord;
	private String centerWord;
	FrameLayout fl_left;
	FrameLayout fl_right;
	FrameLayout fl_center;
	TextView tv_left;
	TextView tv_right;
	TextView tv_center;
	ImageView v_linebt;
	TabLineBottomViewClickListener mListener;
	/**
	 * Set only by the two-argument constructor; it decides whether clicks use the two-tab or the
	 * three-tab position maths.
	 */
	boolean centerDisplay = false;
	/**
	 * Tab index: 0 is left; in two-tab mode 1 is right; in three-tab mode 1 is center and 2 is
	 * right. Starting at 0 means the left tab is taken as selected at first.
	 */
	private int selected_button_position = 0;
	
	private Context mContext;

	public TabLineBottom1View(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public TabLineBottom1View(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();

		leftWord = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.evvonix.ooshopclient", "leftWordLine");
		rightWord = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.evvonix.ooshopclient", "rightWordLine");
		centerWord = attrs.getAttributeValue("http://schemas.android.com/apk/res/com.evvonix.ooshopclient", "centerWordLine");
		centerDisplay = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.evvonix.ooshopclient", "centerLineDisplay", false);
		// setString rejects null, so all three word attributes must be present even when the
		// center tab is hidden.
		setLeftMsg(leftWord);
		setRightMsg(rightWord);
		setCenterMsg(centerWord);

		// The underline width is the screen pixel width divided by the tab count, e.g. 1080 gives
		// 360 with a center tab and 540 without; integer division drops any remainder.
		android.view.Display display = ((android.view.WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screen_w = display.getWidth();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_linebt.getLayoutParams();
		if (centerDisplay) {
			fl_center.setVisibility(View.VISIBLE);
			screen_w = screen_w / 3;
			params.width = screen_w;
			v_linebt.setLayoutParams(params);
			System.out.println("screen_w " + screen_w);
		} else {
			fl_center.setVisibility(View.GONE);
			screen_w = screen_w / 2;
			params.width = screen_w;
			v_linebt.setLayoutParams(params);
		}

		this.invalidate();
	}

	public TabLineBottom1View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}

	private void initView() {
		View view = View.inflate(mContext, R.layout.common_ui_linebt_tab1, TabLineBottom1View.this);
		fl_left = (FrameLayout) view.findViewById(R.id.fl_linebt_left);
		fl_right = (FrameLayout) view.findViewById(R.id.fl_linebt_right);
		fl_center = (FrameLayout) view.findViewById(R.id.fl_linebt_center);
		tv_left = (TextView) view.findViewById(R.id.tv_linebt_left);
		tv_right = (TextView) view.findViewById(R.id.tv_linebt_right);
		tv_center = (TextView) view.findViewById(R.id.tv_linebt_center);
		
		// The labels are made non-clickable so touches reach the FrameLayout listeners around
		// them.
		tv_left.setClickable(false);
		tv_left.setFocusable(false);
		tv_left.setFocusableInTouchMode(false);
		
		tv_right.setClickable(false);
		tv_right.setFocusable(false);
		tv_right.setFocusableInTouchMode(false);
		
		tv_center.setClickable(false);
		tv_center.setFocusable(false);
		tv_center.setFocusableInTouchMode(false);
		
		v_linebt = (ImageView) view.findViewById(R.id.v_linebt);

		fl_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null)
					mListener.onTabLineBottomViewClick(v);

				// resetData sets all labels to the normal colour before the clicked one is
				// highlighted.
				resetData();
				tv_left.setTextColor(getResources().getColor(R.color.colorTextSelect));
				// In three-tab mode the right tab is index 2, so the three-tab maths must be used.
				if (centerDisplay)
					bottomColor3(fl_left);
				else
					bottomColor2(fl_left);

			}
		});

		fl_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null)
					mListener.onTabLineBottomViewClick(v);

				resetData();
				tv_right.setTextColor(getResources().getColor(R.color.colorTextSelect));
				System.out.println("fl_right.setOnClickListener");
				if (centerDisplay)
					bottomColor3(fl_right);
				else
					bottomColor2(fl_right);
			}
		});

		fl_center.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null)
					mListener.onTabLineBottomViewClick(v);

				// The center tab is only made visible in three-tab mode, so it always uses
				// bottomColor3.
				bottomColor3(fl_center);
				resetData();
				tv_center.setTextColor(getResources().getColor(R.color.colorTextSelect));
			}
		});
	}

	final void resetData() {
		tv_left.setTextColor(getResources().getColor(R.color.colorText));
		tv_right.setTextColor(getResources().getColor(R.color.colorText));
		tv_center.setTextColor(getResources().getColor(R.color.colorText));
	}

	/**
	 * Final underline bounds for two tabs, e.g. width 1080: position 0 gives 0..540, and position
	 * 1 gives 540..1080, because the right edge is pinned to the screen width.
	 */
	final void setSelectButtonBgByPosition2() {
		android.view.Display display = ((android.view.WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screen_w = display.getWidth();
		int l1 = selected_button_position * (int) (screen_w / 2.0);
		int r1 = l1 + v_linebt.getWidth();

		int l = l1;
		int r = r1;

		if (selected_button_position == 0) {
			l = 0;
			r = (int) (screen_w / 2.0);
		} else if (selected_button_position == 1) {
			l = l1;
			r = screen_w;
		}

		// Top and bottom are kept so that only the horizontal position changes.
		int top = v_linebt.getTop();
		int bottom = v_linebt.getBottom();
		v_linebt.layout(l, top, r, bottom);
		v_linebt.invalidate();
	}

	/**
	 * Final bounds for three tabs, e.g. width 1080 and underline 360: position 0 gives 0..360, 1
	 * gives 360..720, and 2 gives 720..1080, so the last tab's right edge always meets the screen
	 * edge.
	 */
	final void setSelectButtonBgByPosition3() {
		android.view.Display display = ((android.view.WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screen_w = display.getWidth();
		int l1 = selected_button_position * (int) (screen_w / 3.0);
		int r1 = l1 + v_linebt.getWidth();

		int l = l1;
		int r = r1;

		if (selected_button_position == 0) {
			l = 0;
			r = (int) (screen_w / 3.0);
		} else if (selected_button_position == 2) {
			l = l1;
			r = screen_w;
		}

		int top = v_linebt.getTop();
		int bottom = v_linebt.getBottom();
		v_linebt.layout(l, top, r, bottom);

		v_linebt.invalidate();
	}

	// a value starting with "@" is a string resource id
	private void setString(TextView mTextView, String leftWord) {
		if (leftWord.startsWith("@")) {
			int resId = Integer.parseInt(leftWord.substring(1));
			String res1 = Integer.toHexString(resId);
			int id = Integer.parseInt(res1, 16);
			mTextView.setText(mContext.getString(id));
		} else {
			mTextView.setText(leftWord);
		}
	}

	/**
	 * Any view other than fl_right, the center tab included, maps to index 0.
	 */
	public void bottomColor2(FrameLayout v) {
		int tab_id = 0;
		if (v == fl_left) {
			tab_id = 0;
		} else if (v == fl_right) {
			tab_id = 1;
		}

		int one_width = v_linebt.getWidth();

		int startX = selected_button_position * one_width;
		Log.d("", "startX" + startX);
		// The offset is relative to the current tab, e.g. width 540 going from 0 to 1 gives 540,
		// from 1 to 0 gives -540, and the same tab gives 0, which means no movement.
		int endX = one_width * (tab_id - selected_button_position);
		Log.d("", "endX" + endX);

		TranslateAnimation animation = new TranslateAnimation(0, endX, 0, 0);
		// The index is updated before the animation runs, so the end callback places the underline
		// at the new tab.
		selected_button_position = tab_id;
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// The underline is placed for good first, then the finished animation is cleared
				// from the view.
				setSelectButtonBgByPosition2();
				v_linebt.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});
		animation.setDuration(500);// 设置动画持续时间
		v_linebt.startAnimation(animation);
	}

	/**
	 * Maps left to 0, center to 1 and right to 2, e.g. width 360 going from left to right gives
	 * endX = 360 * 2 = 720.
	 */
	public void bottomColor3(FrameLayout v) {
		int tab_id = 0;
		if (v == fl_left) {
			tab_id = 0;
		} else if (v == fl_center) {
			tab_id = 1;
		} else if (v == fl_right) {
			tab_id = 2;
		}

		int one_width = v_linebt.getWidth();

		int startX = selected_button_position * one_width;
		Log.d("", "startX" + startX);
		int endX = one_width * (tab_id - selected_button_position);
		Log.d("", "endX" + endX);

		TranslateAnimation animation = new TranslateAnimation(0, endX, 0, 0);
		selected_button_position = tab_id;
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				setSelectButtonBgByPosition3();
				v_linebt.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});
		animation.setDuration(500);// 设置动画持续时间
		v_linebt.startAnimation(animation);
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

	public void setCenterMsg(String centerWord) {
		setString(tv_center, centerWord);
	}

	public void setLeftMsg(String leftWord) {
		setString(tv_left, leftWord);
	}

	public void setRightMsg(String rightWord) {
		setString(tv_right, rightWord);
	}

	public void setTabLineBottomViewClickListener(TabLineBottomViewClickListener l) {
		mListener = l;
	}

	public interface TabLineBottomViewClickListener {
		public void onTabLineBottomViewClick(View v);
	}

}
