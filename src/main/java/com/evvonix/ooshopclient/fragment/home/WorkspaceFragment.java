/*
 * Drives the shop workspace screen: it inflates the layout and looks up the shop, notice,
 * order-tab, finance and location views. It then wires their clicks to other screens, sends a JSON
 * POST for workspace data and starts a location request. A pull-down header is hidden by giving
 * the root view a top padding of minus the header height. Touch moves feed a four-state machine
 * that slides that header and repeats the data request when it enters the refreshing state.
 * initListeners relies on fields set in initViews, and onStop relies on locationClient having been
 * bound in initListeners.
 */
package com.evvonix.ooshopclient.fragment.home;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.delivery.SelectDeliveryActivity;
import com.evvonix.ooshopclient.activity.home.DeliveryActivity;
import com.evvonix.ooshopclient.activity.home.FinanceCheckingActivity;
import com.evvonix.ooshopclient.activity.home.InformActivity;
import com.evvonix.ooshopclient.activity.home.RefundGoodsActivity;
import com.evvonix.ooshopclient.activity.home.TakeActivity;
import com.evvonix.ooshopclient.cashier.CashierFragment;
import com.evvonix.ooshopclient.fragment.base.BaseFragment;
import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.view.Button2View;
import com.evvonix.ooshopclient.view.LocationApplication;
import com.evvonix.ooshopclient.view.MarqueeTextView;
import com.evvonix.ooshopclient.view.SettingView;
import com.evvonix.ooshopclient.view.TabOrderStatusView;

import org.apache.http.entity.StringEntity;

import com.evvonix.ooshopclient.session.UserSession;

public class WorkspaceFragment extends BaseFragment implements Button2View.Button2ViewClickListener, SettingView.SettingViewClickListener, TabOrderStatusView.HomeCenterClickistener {
	//店铺基础信息
	TextView shopAddress;
	TextView shopUsername;
	ImageView shopIcon;
	
	//店铺通知
	private MarqueeTextView notifyText;
	
	//下单（收银&取货）
	private Button2View submitButton;
	
	//订单状态
	private TabOrderStatusView tabOrderStatusView;
	TextView rightTabText,centerTabText,leftTabText;
	
	
	//对账、结算
	private SettingView financeCheckingView,totalView;
	
	
	//百度地图
	private TextView locationNameText;
	/**
	 * Mode and coordinate type are copied into each new LocationClientOption that requestLocation
	 * builds.
	 */
	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String coordType = "gcj02";
	private LocationClient locationClient;
	
	//刷新位置
	private ImageView locReflushIcon;
	RotateAnimation reflushAnimation;
	
	
	//工作台刷新
	private LinearLayout headerReflushLayout;
	/**
	 * Pixel height of the pull header, converted from 60dp in initViews; for example, it is 120 px
	 * if the conversion doubles the dp value.
	 */
	int headerHeight ;
	/**
	 * onTouchMove ignores every event unless this is true; the shown code only ever sets it back
	 * to false.
	 */
	boolean isTracking;
	int touchStartY;
	/**
	 * refreshState holds one of these four values, and updateRefreshHeader redraws the header to
	 * match it.
	 */
	final int STATE_NORMAL = 0;
	final int STATE_PULLING = 1;
	final int STATE_READY = 2;
	final int STATE_REFRESHING = 3;
	int refreshState;

	/**
	 * Moves all content by changing only the root's top padding: a negative value hides the header
	 * above the screen, and larger values push content down.
	 */
	private void applyHeaderOffset(int top) {
		rootView.setPadding(rootView.getPaddingLeft(), top, rootView.getPaddingRight(), rootView.getPaddingBottom());
        rootView.invalidate();//刷新
	}
	//网络请求，获取vcmIndexUI信息，用于填充到工作台
	private void loadWorkspaceData() {
		try {
			// Builds the body {"data":{"userid","offlineId"},"token"} from the static UserSession
			// fields.
			JSONObject root = new JSONObject();
			JSONObject data = new JSONObject();
			data.put("userid", UserSession.userId);
			data.put("offlineId", UserSession.offlineShopId);
			root.put("data", data);
			root.put("token", UserSession.token);
			RequestParams params = new RequestParams();
			// The body is sent as a UTF-8 JSON entity.
			StringEntity entity = new StringEntity(root.toString(), "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");
			params.setBodyEntity(entity);
			// The response is handled asynchronously by VcmIndexCallback, which receives this
			// fragment; startup, reloadData and the refreshing state all reuse this request.
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10/restful/appvcmProxyService/index/vcmIndexUI", params, new VcmIndexCallback(this));
		} catch (Exception e) {
			// If building the request throws, the error is only printed and no request is sent.
			e.printStackTrace();
		}
	}
	
	//从LocationApplication获取百度地图的定位client，并把位置显示控件交给它
	private void bindLocationClient(){
		// Assumes the Application is a LocationApplication; the cast throws otherwise. It also
		// hands the location text view to the application object.
		locationClient = ((LocationApplication) getActivity().getApplication()).mLocationClient;
		((LocationApplication) getActivity().getApplication()).loc_name = locationNameText;
	}
	
	//配置定位参数
	private void requestLocation() {
		// A fresh option object is built and applied on each call, at startup and on each tap of
		// the refresh icon.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);// 设置定位模式
		option.a(coordType);// 坐标类型gcj02
		option.a(1000);// 1000ms
		option.a(true);
		
		locationClient.setLocOption(option);// 设置定位参数
	}
	
	final void updateRefreshHeader() {
		// Header child views and both 500 ms rotations are rebuilt on every call; fillAfter keeps
		// the arrow at its end angle.
		TextView tv_tip = (TextView) headerReflushLayout.findViewById(R.id.tip);
		ImageView arrowImg = (ImageView)headerReflushLayout.findViewById(R.id.arrow);
		ProgressBar refreshProgress = (ProgressBar)headerReflushLayout.findViewById(R.id.progress);
		RotateAnimation refreshAnimation_fw = new RotateAnimation(0,180,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
		refreshAnimation_fw.setDuration(500);
		refreshAnimation_fw.setFillAfter(true);
		RotateAnimation refreshAnimation_rv = new RotateAnimation(180,0,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        refreshAnimation_rv.setDuration(500);
        refreshAnimation_rv.setFillAfter(true);
		switch (refreshState) {
		case STATE_NORMAL:
			// Normal state hides the header again by using the same offset as initViews.
			applyHeaderOffset(-headerHeight);
			break;
		case STATE_PULLING:
			arrowImg.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);
			tv_tip.setText("下拉刷新...");
			arrowImg.clearAnimation();
			// Pulling turns the arrow back from 180 to 0 degrees, and ready turns it forward.
			arrowImg.setAnimation(refreshAnimation_rv);
			break;
		case STATE_READY:
			arrowImg.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);
			tv_tip.setText("放开以刷新...");
			arrowImg.clearAnimation();
			arrowImg.setAnimation(refreshAnimation_fw);
			break;
		case STATE_REFRESHING:
			// Refreshing pads the content down by a full headerHeight, shows the progress bar and
			// then fires the data request.
			applyHeaderOffset(headerHeight);
			arrowImg.setVisibility(View.GONE);
			refreshProgress.setVisibility(View.VISIBLE);
			tv_tip.setText("正在载入...");
			arrowImg.clearAnimation();			
			loadWorkspaceData();
			break;

		default:
			break;
		}

	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		// Inflated without a parent; rootView is the base-class field that every padding call here
		// uses.
		rootView = inflater.inflate(R.layout.fragment_workspace, null);
		return rootView;
	}
	
	@Override
	public void onLoaded() {
		
	}
	
	//刷新事件
	public void onTouchMove(MotionEvent event) {
		if (!isTracking) {
			return;
		}
		
		// y is the drag distance from touchStartY, and topPadding makes the header follow the
		// finger. With headerHeight 120, a 150 px drag gives a padding of 30.
		int y = (int) event.getY() - touchStartY;
		int topPadding = y - headerHeight;

		switch (refreshState) {
		case STATE_NORMAL:
			// Any downward drag from the normal state starts pulling.
			if (y > 0) {
				refreshState = STATE_PULLING;
				updateRefreshHeader();
			}
			break;

		case STATE_PULLING:
			applyHeaderOffset(topPadding);
			// Ready requires a drag beyond headerHeight + 30; with 120 that means y > 150.
			if (y > headerHeight + 30) {
				refreshState = STATE_READY;
				updateRefreshHeader();
			}
			break;

		case STATE_READY:
			applyHeaderOffset(topPadding);
			// Falling back below the same threshold returns to pulling.
			if (y < headerHeight + 30) {
				refreshState = STATE_PULLING;
				updateRefreshHeader();
			} else if (y <= 0) {
				refreshState = STATE_NORMAL;
				isTracking = false;
				updateRefreshHeader();
			}
			break;

		}
	}

	@Override
	public void initViews() {
		// Must be computed before the padding is applied at the end of this method.
		headerHeight = DensityUtils.dp2px(getActivity(), 60);
		//店铺信息
		shopIcon = (ImageView) rootView.findViewById(R.id.iv_shop_icon);
		shopUsername = (TextView) rootView.findViewById(R.id.tv_shop_username);
		shopAddress = (TextView) rootView.findViewById(R.id.tv_shop_name2address);
		
		//店铺通知
		notifyText = (MarqueeTextView) rootView.findViewById(R.id.tv_notify_data);
	
		//下单（收银&取货）
		submitButton=(Button2View) rootView.findViewById(R.id.b2v_submit);
		
		//订单状态
		tabOrderStatusView = (TabOrderStatusView) rootView.findViewById(R.id.tosv_click);
		
		// Tab labels are looked up inside tabOrderStatusView instead of the root.
		leftTabText = (TextView) tabOrderStatusView.findViewById(R.id.tv_home_center_left);
		rightTabText = (TextView) tabOrderStatusView.findViewById(R.id.tv_home_center_right);
		centerTabText = (TextView) tabOrderStatusView.findViewById(R.id.tv_home_center_ct);
	
		//对账、结算
		financeCheckingView = (SettingView) rootView.findViewById(R.id.sv_finance_checking);
		totalView = (SettingView) rootView.findViewById(R.id.sv_total);
		
		//百度地图
		locationNameText = (TextView) rootView.findViewById(R.id.tv_loc_name);
		
		locReflushIcon = (ImageView) rootView.findViewById(R.id.iv_loc_reflush);
		//刷新工作台
		headerReflushLayout = (LinearLayout) rootView.findViewById(R.id.ll_header_reflush);
		// The screen starts with the header hidden, matching STATE_NORMAL.
		rootView.setPadding(rootView.getPaddingLeft(), -headerHeight, rootView.getPaddingRight(), rootView.getPaddingBottom());
        rootView.invalidate();//刷新
	}

	@Override
	public void initListeners() {
		//下单（收银&取货）
		submitButton.setButton2ViewClickListener(this);
			
		//订单状态
		tabOrderStatusView.setOnHomeCenterClickistener(this, -1);
		
	
		//对账、结算
		financeCheckingView.setSettingViewClickListener(this);
		totalView.setSettingViewClickListener(this);
		
		//订单状态
		rightTabText.setText("退款/退货");
		centerTabText.setText("待发货");
		
		//店铺通知
		notifyText.setOnClickListener(this);
		
		// The notice text and the refresh icon both route to this fragment's onClick.
		locReflushIcon.setOnClickListener(this);
		
		//订单状态
		leftTabText.setText("待自提");
				
		
		// bindLocationClient must run before requestLocation and the next call, because both use
		// locationClient.
		loadWorkspaceData();
		bindLocationClient();
		requestLocation();
		locationClient.h();
		// LocationTextWatcher is attached to the location name view that the application also
		// holds.
		locationNameText.addTextChangedListener(new LocationTextWatcher(this));
		//刷新
		rootView.setOnTouchListener(new PullTouchListener(this));
	}
	
	/**
	 * Lets other code re-request workspace data without touching the refresh state.
	 */
	public  void reloadData() {
		loadWorkspaceData();
	}

	@Override
	public void onButton2ViewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_commit_left:
			openActivity(TakeActivity.class);
			break;
		case R.id.tv_commit_right:
			// Replaces this fragment's container (getId) with a CashierFragment; the back stack
			// entry lets Back return here.
			getFragmentManager().beginTransaction().replace(getId(), new CashierFragment()).addToBackStack(null).commit();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The base-class click handling runs before the ids below are checked.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_notify_data:
			openActivity(InformActivity.class);
			break;
		case R.id.iv_loc_reflush:
			// Records the tap time in UserSession, shows a placeholder text and starts a linear
			// spin of 1 s per turn that repeats until onStop cancels it.
			UserSession.locationRefreshTime = System.currentTimeMillis();
			locationNameText.setText("正在获取所在位置");
			reflushAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);    
			reflushAnimation.setInterpolator(new LinearInterpolator());
			reflushAnimation.setRepeatCount(Animation.INFINITE);
			reflushAnimation.setDuration(1000);
			locReflushIcon.startAnimation(reflushAnimation);
			// Rebuilds and reapplies the options before calling the client again.
			requestLocation();
			locationClient.h();
			break;
		default:
			break;
		}
	}

	/**
	 * This two-argument callback does nothing; only the one-argument version below routes taps.
	 */
	@Override
	public void onHomeCenterClick(View v, int toViewId) {
	}
	
	@Override
	public void onHomeCenterClick(View v) {
		// The left tab opens TakeActivity, the same screen as the left submit button.
		switch (v.getId()) {
		case R.id.ll_left:
			openActivity(TakeActivity.class);
			break;
		case R.id.ll_center:
			openActivity(DeliveryActivity.class);
			break;
		case R.id.ll_right:
			openActivity(RefundGoodsActivity.class);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onSetViewClick(View v) {
		switch (v.getId()) {
		case R.id.sv_finance_checking:
			openActivity(FinanceCheckingActivity.class);
			break;
		case R.id.sv_total:
			openActivity(SelectDeliveryActivity.class);
			break;
		
		default:
			break;
		}
	}
	
	@Override
	public void onStop() {
		// Cancels the spin and clears the field so the next tap creates a new animation.
		if (reflushAnimation!=null) {
			reflushAnimation.cancel();
			reflushAnimation = null;
		}
		// Needs locationClient to be non-null, so initListeners must have run.
		locationClient.i();
		super.onStop();
	}
}
