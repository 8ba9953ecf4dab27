/*
 * Base for the app's fragments. onCreate prepares shared HttpUtils and BitmapUtils instances, and
 * onCreateView runs a fixed sequence of hooks (createView, bindViews, initView, initListener,
 * initData) before returning the root view. Subclasses override those hooks; the defaults forward
 * to a second set (inflateView, initViews, initListeners, onLoaded) that does nothing unless
 * overridden. The class also offers activity-launch helpers and saveCookie, which copies a cookie
 * value from a response into UserSession.
 */
package com.evvonix.ooshopclient.fragment.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.evvonix.ooshopclient.R;

import org.apache.http.Header;

import com.evvonix.ooshopclient.session.UserSession;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Set from getActivity() in onCreate, so it is null before then; the launch helpers and
	 * BitmapUtils depend on it.
	 */
	public Activity activity;
	/**
	 * Shared by both launch helpers; each call replaces it.
	 */
	private Intent intent;
	protected View rootView; // 根布局
	protected RelativeLayout leftLayout; // 标题左边部分控件
	protected ImageView leftIcon; // 左边图标
	protected TextView leftText; // 左边文字
	public RelativeLayout rightLayout; // 标题右边部分控件
	protected TextView titleText; // 标题的TextView
	public TextView rightText; // 右边文字
	protected TextView rightSubText; // 右边第二个文字
	public HttpUtils httpUtils; // HttpUtils的实例
	public BitmapUtils bitmapUtils 	; // BitmapUtils的实例
	// older names: contentView = rootView, leftView/rightView = rl_left/rl_right,
	// titleIcon/titleLabel = tv_left1/tv_left2, context = activity
	protected View contentView;
	protected View leftView;
	protected View rightView;
	protected ImageView titleIcon;
	protected TextView titleLabel;
	protected Context context;

	/**
	 * Runs after bindViews, so titleText is looked up a second time here. A subclass that
	 * overrides initView without calling super skips these lookups and the initViews hook.
	 */
	public void initView() { // 初始化UI的方法
		// older hook names: bind their title fields, then call initViews()
		context = activity;
		leftView = rootView.findViewById(R.id.rl_left);
		rightView = rootView.findViewById(R.id.rl_right);
		titleIcon = (ImageView) rootView.findViewById(R.id.tv_left1);
		titleLabel = (TextView) rootView.findViewById(R.id.tv_left2);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);
		initViews();
	}

	public void initData() { // 初始化Data的方法
		onLoaded();
	}

	/**
	 * A subclass must override this or inflateView so that a non-null root reaches bindViews,
	 * which looks views up on it.
	 */
	public View createView(final LayoutInflater inflater) { // 创建fragment的UI布局
		contentView = inflateView(inflater);
		return contentView;
	}
	
	public void initListener() { // 初始化监听方法
		initListeners();
	}

	// Older hook names, called by the defaults above: inflateView, initViews, initListeners, onLoaded.
	public View inflateView(LayoutInflater inflater) {
		return null;
	}

	public void initViews() {
	}

	public void initListeners() {
	}

	public void onLoaded() {
	}

	public void openActivity(Class<?> clazz) {
		launchActivity(clazz);
	}
	
	public void launchActivity(Class<?> clazz) {
		intent = new Intent(activity, clazz);
		// NEW_TASK is set here but not in launchActivityWithBundle.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	protected void launchActivityWithBundle(Class<?> clazz, Bundle bundle) {
		intent = new Intent(activity, clazz);
		// The bundle travels under the extra key "bundle"; a null bundle starts the activity with
		// no extras.
		if (bundle != null) {
			intent.putExtra("bundle", bundle);
		}
		startActivity(intent);
	}

	/**
	 * 绑定title上面的元素
	 * */
	public void bindViews() {
		leftIcon = (ImageView) rootView.findViewById(R.id.tv_left1);
		leftText = (TextView) rootView.findViewById(R.id.tv_left2);
		rightText = (TextView) rootView.findViewById(R.id.tv_right1);
		rightSubText = (TextView) rootView.findViewById(R.id.tv_right2);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);
		leftLayout = (RelativeLayout) rootView.findViewById(R.id.rl_left);
		rightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_right);
		leftLayout.setOnClickListener(this);
		leftIcon.setClickable(false);
		leftText.setClickable(false);
		rightLayout.setOnClickListener(this);
		rightText.setClickable(false);
		rightSubText.setClickable(false);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = getActivity();
		
		// 初始化HttpUtils相关属性
		httpUtils = new HttpUtils(30000);
		httpUtils.configTimeout(30000);
		httpUtils.configRequestRetryCount(1);
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.configDefaultHttpCacheExpiry(0);
		
		// 初始化BitmapUtils相关属性
		bitmapUtils = new BitmapUtils(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters: the view must exist before binding, binding comes before initView, and
		// initData runs last so requests start only once views and listeners are ready.
		rootView = createView(inflater);
		bindViews();
		initView();
		initListener();
		initData();
		return rootView;
	}
	
	public void saveCookie(ResponseInfo<String> info) {
		Header[] headers = info.getAllHeaders();
		if (headers != null && headers.length > 0) {
			for (Header header : headers) {
				if ("Set-Cookie".equals(header.getName())) {
					String cookie = header.getValue();
					int end = cookie.indexOf(";");
					// Takes the text between the first "=" and the first ";", or to the end when
					// there is no ";". For "sid=abc; Path=/", "=" is at 3 and ";" at 7, giving
					// substring(4, 7) = "abc". With several Set-Cookie headers, the last one wins.
					UserSession.cookie = cookie.substring(cookie.indexOf("=") + 1, end < 0 ? cookie.length() : end);
				}
			}
		}
	}
}
