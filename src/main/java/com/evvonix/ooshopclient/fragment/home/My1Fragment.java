/*
 * Runs the "My" tab: it shows the session user's name, shop details and avatar, and routes taps to
 * password change, update check, about page, avatar change and logout. initView looks up the
 * views, initListener labels and wires them, and initData adds the "new" badge and loads the
 * avatar, so the last two need the fields initView assigns. To change the avatar, a head tap opens
 * a popup, pickPhoto starts an image chooser with request 2001, and onActivityResult uploads and
 * shows the picked file. pickPhoto sets the shared fields photoPath and photoFile, which
 * onActivityResult later reads.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.my.MyModificationPassword1Activity;
import com.evvonix.ooshopclient.activity.my.EvvoNixActivity;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.AppVersionUtils;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;
import com.evvonix.ooshopclient.view.MyBadgeView;
import com.evvonix.ooshopclient.view.SettingView;
import com.evvonix.ooshopclient.view.circle.CircularImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

public class My1Fragment extends BaseFragment implements SettingView.SettingViewClickListener{
	/**
	 * Portraits are saved in this folder on external storage; pickPhoto creates it if it is
	 * missing, and initData shows the newest file in it.
	 */
	private static final String portraitDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/evvonix/portrait/";
	private SettingView passwordItem;
	private SettingView checkItem;
	private SettingView aboutItem;
	private TextView logoutText;
	protected ExitApplication exitApp;
	private TextView userNameText;
	private TextView shopDetailText;
	private MyBadgeView badgeView;
	private CircularImage headImage;
	/**
	 * Null until pickPhoto runs, and set together with photoFile so onActivityResult can find the
	 * picked image.
	 */
	private String photoPath;
	private File photoFile;

	@SuppressLint("HandlerLeak")
	Handler logoutHandler = new LogoutHandler(this);

	// 上传用户头像文件到服务器
	private void uploadPhoto(String photoPath) {
		// The image goes in the body field userImg and the user id goes in the query string;
		// PhotoUploadCallback handles the reply.
		RequestParams params = new RequestParams();
		File photoFile = new File(photoPath);
		params.addBodyParameter("userImg", photoFile);
		params.addQueryStringParameter("userId", UserSession.userId);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10/restful/appvcmProxyService/user/savePhoto", params, new PhotoUploadCallback(My1Fragment.this));
	}

	private void showPhotoPopup() {
		View layout = LayoutInflater.from(activity).inflate(R.layout.alert_header_change, null);
		PopupWindow mPopupWindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// These sizes replace the wrap_content values above, so the popup is 250 by 80 dp on any
		// screen density.
		mPopupWindow.setHeight(DensityUtils.dip2px(activity, 80f));
		mPopupWindow.setWidth(DensityUtils.dip2px(activity, 250f));
		mPopupWindow.setOutsideTouchable(true);
		// A background drawable is set so that the outside-touchable setting can close the popup
		// when the user taps outside it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setFocusable(true);
		mPopupWindow.setAnimationStyle(R.style.alert_selectphone_anim);
		mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		mPopupWindow.update();
		TextView tvSelectPhoto = (TextView) layout.findViewById(R.id.tv_select_photo);
		TextView tvSelectCancle = (TextView) layout.findViewById(R.id.tv_select_cancle);

		// Both listeners get the popup so they can act on it once tapped.
		tvSelectCancle.setOnClickListener(new PopupCancelListener(this,mPopupWindow));

		tvSelectPhoto.setOnClickListener(new PickPhotoListener(this,mPopupWindow));
	}

	@SuppressLint("SimpleDateFormat")
	final void pickPhoto() {
		// If external storage is not mounted, nothing happens and the user sees no message.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File pictureFileDir = new File(portraitDir);
			if (!pictureFileDir.exists()) {
				pictureFileDir.mkdirs();
			}
			// The name uses a timestamp to the second, so two picks in the same second get the
			// same file name.
			String timeString = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String picName = "portrait_" + timeString + ".jpg";
			photoPath = portraitDir + picName;
			photoFile = new File(photoPath);
			Uri uri = Uri.fromFile(photoFile);
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			// The picker is asked to write its 400 by 400 square crop into photoFile;
			// onActivityResult uses that file's existence to judge success.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			intent.putExtra("crop", "true"); // 设置是否可以裁剪
			intent.putExtra("aspectX", 4); // 裁剪框的X方向和Y方向的比例。只能为整数
			intent.putExtra("aspectY", 4);
			intent.putExtra("outputX", 400); // 输出图片的宽高
			intent.putExtra("outputY", 400);

			// 2001 must match the case in onActivityResult.
			startActivityForResult(Intent.createChooser(intent, "选择图片"), 2001);
		}
	}

	private void checkUpdate() {
		RequestParams params;
		try {
			params = new RequestParams();
			JSONObject obj=new JSONObject();
			JSONObject data=new JSONObject();
			// The request body has the form {"data":{"type":"2"},"token":<session token>}.
			data.put("type", "2");
			obj.put("data", data);
			obj.put("token", UserSession.token);
			StringEntity entity = new StringEntity(obj.toString(),"UTF-8");
			entity.setContentEncoding("UTF-8");    
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/user/vcmVersionUpdate", params, new VersionCheckCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public View createView(LayoutInflater inflater) {
		View my1View = inflater.inflate(R.layout.fragment_my1, null);
		return my1View;
	}
	@Override
	public void initData() {
		// The badge is only built while UserSession.hasNewVersion is set; onSetViewClick clears
		// that flag when the check item is tapped.
		if (UserSession.hasNewVersion) {
			badgeView = new MyBadgeView(activity);
			badgeView.setBadgeString("new");
			badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			badgeView.setBadgeMargin(0, 0, 60, 0);
			badgeView.setPadding(9, 0, 9, 3);
			badgeView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
			badgeView.setTargetView(checkItem);
		}
		// 显示之前已经设置过的头像
		File pictureFileDir = new File(portraitDir);
		if (pictureFileDir.exists()) {
			File[] pictureArray = pictureFileDir.listFiles();
			if (pictureArray != null && pictureArray.length > 0) {
				// A linear scan keeps the file with the largest lastModified; on a tie the earlier
				// array entry wins.
				File latestPicture = pictureArray[0];
				for (int i = 1; i < pictureArray.length; i++) {
					if (pictureArray[i].lastModified() > latestPicture.lastModified()) {
						latestPicture = pictureArray[i];
					}
				}
				bitmapUtils.display(headImage, latestPicture.getAbsolutePath());
			}
		}

		// When the session has a head image id, the server image is requested after the local
		// file, for the same view.
		if (!TextUtils.isEmpty(UserSession.headImageId)) {
			String headURL = "http://203.0.113.10/imageRoutePorxyService/download" + "?attachId=" + UserSession.headImageId;
			bitmapUtils.display(headImage, headURL);
		}
	}
	@Override
	public void initView() {
		passwordItem = (SettingView) rootView.findViewById(R.id.sv_my_pwd);
		checkItem = (SettingView) rootView.findViewById(R.id.sv_my_check);
		aboutItem = (SettingView) rootView.findViewById(R.id.sv_my_about);
		logoutText = (TextView) rootView.findViewById(R.id.tv_logout);
		userNameText = (TextView) rootView.findViewById(R.id.tv_userName);
		shopDetailText = (TextView) rootView.findViewById(R.id.tv_shopDetail);
		exitApp = ExitApplication.getInstance();
		headImage = (CircularImage) rootView.findViewById(R.id.iv_user_head);
	}
	@Override
	public void initListener() {
		leftIcon.setBackgroundResource(R.drawable.male_mini);
		leftText.setText("我的");
		// The left label of the check item shows "V" plus the installed version name.
		TextView checkUpdateText = (TextView) checkItem.findViewById(R.id.tv_set_left);
		checkUpdateText.setText("V" + AppVersionUtils.getVersionName(activity) + " 检查更新");
		passwordItem.setSettingViewClickListener(this);
		checkItem.setSettingViewClickListener(this);
		aboutItem.setSettingViewClickListener(this);
		// Head taps reach onClick below, which opens the photo popup.
		headImage.setOnClickListener(this);
		logoutText.setOnClickListener(new LogoutClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// resultCode是setResult里面的参数

		case 2001:
			// resultCode is not read here; success means a pick has set photoPath and the file now
			// exists at that path.
			if ((photoPath != null) && (photoFile.exists())) {
				try {
					uploadPhoto(photoPath);
					// The new image is shown at once, without waiting for the upload reply.
					bitmapUtils.display(headImage, photoPath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				ToastUtils.show("头像设置失败,请重新设置", activity);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; only the head image id is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_user_head:
			showPhotoPopup();
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Name and shop detail are read again on each resume, so session changes show when the
		// user returns.
		userNameText.setText(UserSession.userName);
		shopDetailText.setText(UserSession.shopDetail);
	}

	@Override
	public void onSetViewClick(View v) {
		switch (v.getId()) {
		case R.id.sv_my_pwd:
			launchActivity(MyModificationPassword1Activity.class);
			break;
		case R.id.sv_my_check:
			// The progress dialog opens before the request is sent.
			ProgressDialogUtils.showProgressDialog(activity, "正在请求最新版本...");
			checkUpdate();
			// The badge is hidden and the flag cleared as soon as the item is tapped, before any
			// reply comes back.
			if (badgeView != null)
				badgeView.setVisibility(View.GONE);
			UserSession.hasNewVersion = false;

			break;
		case R.id.sv_my_about:
			launchActivity(EvvoNixActivity.class);
			break;

		}
	}
}
