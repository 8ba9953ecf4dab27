/*
 * Lets the signed-in user change their password. bindViews looks up the three input fields, the
 * commit button and the account label. initViews registers this activity as the commit listener,
 * and initData fills the account label from UserSession. initData relies on bindViews having run
 * first. Pressing commit checks the fields in a fixed order and stops at the first problem with a
 * toast. Otherwise it posts the old and new passwords as JSON, handled by
 * ModificationPassword1Callback, and shows a progress dialog.
 */
package com.evvonix.ooshopclient.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

/**
 * 修改账户密码类
 */
public class MyModificationPasswordActivity extends BaseActivity {

	/**
	 *  原始密码
	 */
	private EditText et_oldPassword;
	/**
	 * 新密码
	 */
	private EditText et_newPassword;
	/**
	 *  确认密码
	 */
	private EditText et_confirmPassword;
	/**
	 * 提交
	 */
	private TextView tv_commit;
	/**
	 * 账户号码
	 */
	private TextView tv_userName;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_my_modification_password);
	}

	@Override
	public void initData() {
		// tv_userName is assigned in bindViews, so this needs bindViews to have run before
		// initData.
		tv_userName.setText(UserSession.userName);
	}

	@Override
	public void bindViews() {
		et_oldPassword = (EditText)findViewById(R.id.my_modification_old_pass_content);
		et_newPassword = (EditText)findViewById(R.id.my_modification_new_pass_content);
		et_confirmPassword = (EditText)findViewById(R.id.my_modification_affirm_new_pass_content);
		tv_commit = (TextView)findViewById(R.id.my_modification_commit);
		tv_userName = (TextView)findViewById(R.id.my_modification_pass_username_content);
	}

	@Override
	public void initViews() {
		tv_actionBar.setText("修改密码");
		iv_bottomLineImage.setVisibility(View.GONE);
		// The activity itself is the listener, so commit taps arrive in onClick below.
		tv_commit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Hands the click to BaseActivity first, before this screen's own button is checked.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.my_modification_commit:
				String oldPassword = et_oldPassword.getText().toString();
				String newPassword = et_newPassword.getText().toString();
				String confirmPassword = et_confirmPassword.getText().toString();
				// The checks go old, new, confirm, old-versus-new, then new-versus-confirm, and
				// each failure returns after one toast, so only the first problem is reported.
				if ("".equals(oldPassword) || oldPassword == null) {
					ToastUtils.showToast("旧密码不能为空", this);
					return;
				}
				if ("".equals(newPassword) || newPassword == null) {
					ToastUtils.showToast("新密码不能为空", this);
					return;
				}
				if ("".equals(confirmPassword) || confirmPassword == null) {
					ToastUtils.showToast("确认密码不能为空", this);
					return;
				}
				// Example: old "abc" and new "abc" stop here even when confirm is also "abc".
				if (oldPassword.equals(newPassword)){
					ToastUtils.showToast("新密码与旧密码相同,请重新设置新密码", this);
					return;
				}
				// 验证
				if (!newPassword.equals(confirmPassword)) {
					ToastUtils.showToast("俩次密码输入不一致", this);
				} else {
					// The request is queued before the dialog appears, and nothing in this method
					// dismisses it.
					updatePassword(oldPassword,newPassword);
					ProgressDialogUtils.showProgressDialog(this, "正在修改密码...");
				}
				break;
			default:
				break;
		}
	}

	private void updatePassword(String oldPassword, String newPassword) {
		try {
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", UserSession.phone);
			params.addBodyParameter("password",newPassword);
	        // Credentials sit under "data" next to a top-level "sign". The token and username both
	        // come from UserSession, and the username sent is the phone number.
	        JSONObject parentJson = new JSONObject();
	        JSONObject dataJson = new JSONObject();
			dataJson.put("type", "vcmapp");
			dataJson.put("token", UserSession.token);
			dataJson.put("username", UserSession.phone);
			dataJson.put("newPassword", newPassword);
			dataJson.put("oldPassword", oldPassword);
	        parentJson.put("sign", "YOUR_API_SIGN");
	        parentJson.put("data", dataJson);
	        // The JSON text is encoded as UTF-8 so the Chinese-capable fields survive. The charset
	        // name here is what the catch below covers.
	        StringEntity entity = new StringEntity(parentJson.toString(), "UTF-8");
	        entity.setContentEncoding("UTF-8");
	        entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST,
					"https://203.0.113.1:8080/restful/userCenterProxyService/user/updatePassword", params,
					new ModificationPassword1Callback(this));
		} catch (UnsupportedCharsetException e) {
			// The failure is only logged: no toast is shown, and the progress dialog is not opened
			// because the caller shows it after this returns.
			e.printStackTrace();
		}
	}



}
