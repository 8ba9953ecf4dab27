/*
 * Shows a web page for recording optometry data in a screen without a title bar, with a loading
 * overlay while each page loads and a back button that finishes the activity. When the page tries
 * to open a URL containing user_glasseslist.html, the activity does not load it: it returns that
 * URL to its caller under result code 110 and closes.
 */
package com.evvonix.ooshopclient.cashier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class RememberDataAcaivity extends Activity implements View.OnClickListener {

	private WebView webView;
	private LinearLayout loadingLayout;
	private RelativeLayout backLayout;
	private TextView titleText;
	private WebSettings webSettings;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_yg_data1);
		webView = (WebView) findViewById(R.id.wv_yg_data);
		loadingLayout = (LinearLayout) findViewById(R.id.id_yg_dialog_loading);
		backLayout = (RelativeLayout) this.findViewById(R.id.rl_left);
		titleText = (TextView) this.findViewById(R.id.tv_left2);
		titleText.setText("记录验光数据");
		backLayout.setOnClickListener(this);
		webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 缩放方案
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAllowFileAccess(true);
		webView.setWebViewClient(new RememberWebViewClient());
		// Loading starts after the client is set, so onPageStarted can show the overlay for the
		// first page too.
		webView.loadUrl("http://i.shop.example/weixin/wap/user_glassesedit.html");
	}

	private class RememberWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			if (loadingLayout.getVisibility() == View.VISIBLE) {
				loadingLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (loadingLayout.getVisibility() == View.GONE) {
				loadingLayout.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handle = false;
			// Any URL containing this name counts as the list page, including one with a query
			// string.
			if (url.contains("user_glasseslist.html")) {// 返回
				Intent intent = new Intent();
				intent.putExtra("url", url);
				// The caller gets the URL in the url extra with result code 110.
				setResult(110, intent);// 设置返回数据
				finish();
				handle = true;
			} else {
				// Other URLs fall back to the default handling, which lets the WebView load them
				// itself.
				handle = super.shouldOverrideUrlLoading(view, url);
			}
			return handle;
		}
	}
}
