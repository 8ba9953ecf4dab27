/*
 * Sets up every shop screen. It registers the screen in the app-wide activity list, creates its
 * HTTP and bitmap helpers, runs the subclass hooks in one fixed order and finds the shared
 * title-bar views. The layout must be set in the first hook of a scheme (initParams,
 * initContentView or initLayout), because bindTitle runs right after those three and looks the
 * title views up in that layout. Clicks on the title bar's left and right parts both come to
 * onClick, which handles only the left one.
 */
package com.evvonix.ooshopclient.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;

/**
 * Base of the shop screens. onCreate calls the hooks of three naming schemes; a screen overrides
 * the four of one scheme, the others stay empty:
 * A initParams, setListeners, initTitle, loadData;
 * B initContentView, initViews, initTitle, initData;
 * C initLayout, bindViews, initViews, initData.
 * The first hook sets the layout; after it the title bar (layout/title_bar) is bound. A view the
 * layout lacks leaves its field null.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	public HttpUtils httpUtils;
	public BitmapUtils bitmapUtils;

	// title bar
	public RelativeLayout leftLayout; // 标题左边部分 (back)
	public TextView leftSubText; // 左边文字
	public TextView titleText; // 标题
	public RelativeLayout rightLayout; // 标题右边部分, hidden until a screen shows it
	public TextView rightText1; // 右边文字
	public TextView rightText2; // 右边第二个文字
	public TextView tabTitleText; // title of the tab screens (scheme B)
	public View titleRightView; // right part of the title (scheme B)
	public TextView tv_actionBar; // title of scheme C
	public ImageView iv_bottomLineImage; // line under the title bar

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen is registered before any hook runs, so finishAll also reaches a screen that
		// is still being set up; onDestroy takes it out again.
		ExitApplication.getInstance().add(this);
		// Each screen gets its own helpers, created before the hooks so that loadData or initData
		// can already send requests and load images.
		httpUtils = new HttpUtils();
		bitmapUtils = new BitmapUtils(this);

		initParams();
		initContentView();
		initLayout();
		// Must come after the three layout-setting hooks and before the rest, which may use the
		// title fields.
		bindTitle();
		setListeners();
		bindViews();
		initViews();
		initTitle();
		loadData();
		initData();
	}

	@Override
	protected void onDestroy() {
		ExitApplication.getInstance().remove(this);
		super.onDestroy();
	}

	private void bindTitle() {
		leftLayout = (RelativeLayout) findViewById(R.id.rl_left);
		leftSubText = (TextView) findViewById(R.id.tv_left2);
		titleText = (TextView) findViewById(R.id.tv_title);
		rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
		rightText1 = (TextView) findViewById(R.id.tv_right1);
		rightText2 = (TextView) findViewById(R.id.tv_right2);
		// The scheme B and C names point at the same views as titleText and rightLayout, so
		// setting text through either name changes the one view.
		tabTitleText = titleText;
		tv_actionBar = titleText;
		titleRightView = rightLayout;
		iv_bottomLineImage = (ImageView) findViewById(R.id.iv_bottomline);
		// Null when the layout has no such view; the guard skips the listener instead of throwing.
		if (leftLayout != null) {
			leftLayout.setOnClickListener(this);
		}
		if (rightLayout != null) {
			rightLayout.setOnClickListener(this);
		}
	}

	// scheme A
	public void initParams() {
	}

	public void setListeners() {
	}

	public void loadData() {
	}

	// schemes A and B
	public void initTitle() {
	}

	// scheme B
	public void initContentView() {
	}

	// schemes B and C
	public void initViews() {
	}

	public void initData() {
	}

	// scheme C
	public void initLayout() {
	}

	public void bindViews() {
	}

	/** The title bar's left part goes back. */
	@Override
	public void onClick(View v) {
		// Clicks on the right part also arrive here but do nothing unless a subclass overrides
		// onClick.
		if (v.getId() == R.id.rl_left) {
			finish();
		}
	}

	public void openActivity(Class<?> clazz) {
		startActivity(new Intent(this, clazz));
	}

	/** The receiver reads the bundle with getIntent().getBundleExtra("bundle"). */
	public void launchWithBundle(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(this, clazz);
		// A null bundle starts the screen without the extra, so getBundleExtra("bundle") returns
		// null there.
		if (bundle != null) {
			intent.putExtra("bundle", bundle);
		}
		startActivity(intent);
	}
}
