/*
 * Shows the settings screen with three SettingView rows: change password, check for updates, and
 * an about page. Taps on the rows arrive in onSetViewClick, because initViews registers this
 * activity as each row's listener. When UserSession.hasNewVersion is set, initData attaches a
 * "new" badge to the update row. Tapping that row shows a progress dialog, posts a version query
 * handled by VersionUpdateCallback, hides the badge and clears the flag.
 */
package com.evvonix.ooshopclient.activity.my;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.view.MyBadgeView;
import com.evvonix.ooshopclient.view.SettingView;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 系统设置类
 */
public class MySafetyActivity extends BaseActivity implements SettingView.SettingViewClickListener {

	private SettingView sv_modification;
	private SettingView sv_updata;
	private SettingView sv_evvonix;
	private RelativeLayout rl_title;
	/**
	 * Stays null unless initData found a new version, which is why onSetViewClick checks it before
	 * hiding.
	 */
	private MyBadgeView updateBadge;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_my_safety);
	}

	@Override
	public void initData() {
		if (UserSession.hasNewVersion) {// 有新版本时显示角标
			updateBadge = new MyBadgeView(this);
			updateBadge.setBadgeString("new");
			updateBadge.setBadgeGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			updateBadge.setBadgeMargin(0, 0, 60, 0);
			updateBadge.setPadding(6, 0, 6, 3);
			updateBadge.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
			// sv_updata comes from bindViews, so bindViews must run before initData for the badge
			// to attach.
			updateBadge.setTargetView(sv_updata);
		}
	}

	@Override
	public void bindViews() {
		sv_modification = (SettingView)findViewById(R.id.my_safety_modification);
		sv_updata = (SettingView)findViewById(R.id.my_safety_updata);
		sv_evvonix = (SettingView)findViewById(R.id.my_safety_evvonix);
		rl_title = (RelativeLayout)findViewById(R.id.my_safety_title);
		// The title bar is made visible in code regardless of its layout default.
		rl_title.setVisibility(View.VISIBLE);
	}

	@Override
	public void initViews() {
		tv_actionBar.setText("系统设置");
		iv_bottomLineImage.setVisibility(View.GONE);
		sv_modification.setSettingViewClickListener(this);
		sv_evvonix.setSettingViewClickListener(this);
		sv_updata.setSettingViewClickListener(this);
	}

	/**
	 * 请求版本更新接口
	 */
	private void requestVersionUpdate() {
		try {
			RequestParams params = new RequestParams();
	        JSONObject parentJson = new JSONObject();
	        JSONObject indexJson = new JSONObject();
	        // The body carries type "2" inside data and the session token at the top level.
	        indexJson.put("type","2");
	        parentJson.put("data", indexJson);
	        parentJson.put("token", UserSession.token);
			StringEntity entity = new StringEntity(parentJson.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.2/restful/appvcmProxyService/user/vcmVersionUpdate", params, new VersionUpdateCallback(this));
		} catch (Exception e) {
			// Any exception is only logged; nothing here closes the progress dialog opened by
			// onSetViewClick.
			e.printStackTrace();
		}
	}

	@Override
	public void onSetViewClick(View v){
		switch (v.getId()) {
			case R.id.my_safety_modification:// 修改密码
				this.openActivity(MyModificationPassword1Activity.class);
				break;
			case R.id.my_safety_updata:// 检查更新
				// The dialog goes up before the request is sent, so it covers the whole wait.
				ProgressDialogUtils.showProgressDialog(this, "正在请求最新版本...");
				requestVersionUpdate();
				if (updateBadge != null) {
					updateBadge.setVisibility(View.GONE);
				}
				// Cleared on tap, whatever the reply, so a later initData does not build the badge
				// again.
				UserSession.hasNewVersion = false;
				break;
			case R.id.my_safety_evvonix:// 关于欧眼镜
				this.openActivity(EvvoNixActivity.class);
				break;
		}
	}
}
