/*
 * Singleton that coordinates the on-screen guidance panels, dialogs and HUD for one activity.
 * initialize must run first: it builds the panels inside the given container, and several methods
 * dereference them without checks. A single GuideHandler runs the countdown ticks and the delayed
 * helper Runnables. Those helpers and the dialog listeners live in this package and read the
 * package-private fields, or call back into replanRoute, refreshRoute and hideHud. destroyInstance
 * releases everything and clears activity and context, so the next getInstance returns a fresh,
 * uninitialized manager.
 */
package app.control;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.guide.mode.NaviLogger;
import app.guide.model.GuideDataHolder;
import app.guide.model.HudHeadAngleModel;
import app.guide.model.RoutePlanNodeStore;
import app.routeguide.GuideConfig;
import app.routeguide.RouteGuide;
import app.routeguide2.AssistIconView;
import app.routeguide2.GuideCallback;
import app.routeguide2.GuideControlPanel;
import app.routeguide2.PanelView;
import app.routeguide2.PoiSearchPanel;
import app.routeguide2.RouteGuidePanel;
import app.routeguide2.RouteGuidePopup;
import app.routeguide2.SimpleGuidePanel;
import app.guide.engine.GuideViewState;
import app.resource.ResourceUtil;

import com.baidu.navisdk.model.j_2;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.d_2;
import com.baidu.navisdk.ui.widget.f_2;
import com.baidu.navisdk.ui.widget.k_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.evvonix.ooshopclient.R;

public class GuideManager {
	/**
	 * volatile, so that the double-checked locking in getInstance never hands out a partly
	 * constructed manager.
	 */
	private static volatile GuideManager instance = null;
	Activity activity;
	Context context;
	private ViewGroup container;
	private boolean active;
	private boolean followMode = true;
	private GuideCallback guideCallback;
	SimpleGuidePanel mainView = null;
	AssistIconView routeView = null;
	GuideControlPanel speedView = null;
	PanelView panelView = null;
	RouteGuidePopup trafficView = null;
	private com.baidu.navisdk.ui.routeguide.subview.hud.a_2 hudPanel = null;
	private boolean hudShown;
	private RouteGuidePanel sideView = null;
	private PoiSearchPanel overlay = null;
	/**
	 * Seconds left in the countdown dialog; showCountdownDialog resets it to 5, and each
	 * GuideHandler tick decrements it.
	 */
	int countdown = 5;
	f_2 routeDialog;
	TextView countdownText;
	private f_2 warnDialog;
	private f_2 gpsDialog;
	private k_2 exitDialog;
	private d_2 loadingDialog = null;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * first calls getInstance. That thread must have a Looper, and every task posted below runs on
	 * it.
	 */
	public Handler handler = new GuideHandler(this);
	final Runnable refreshTask = new RefreshTask(this);
	private Runnable panelTask = new PanelCheckTask(this);
	private Runnable backTask = new BackButtonLogTask(this);
	private Runnable updateTask = new GuideUpdateTask(this);
	public AssistIconView.AssistListener switchListener = new MainRouteSwitchListener(this);

	public static GuideManager getInstance() {
		if (instance == null) {
			synchronized (GuideManager.class) {
				if (instance == null)
					instance = new GuideManager();
			}
		}
		return instance;
	}

	/**
	 * Views are released under the lock, and then the field is cleared, so a later getInstance
	 * builds a new manager that must be initialized again.
	 */
	public static void destroyInstance() {
		if (instance != null) {
			synchronized (GuideManager.class) {
				if (instance != null)
					instance.releaseViews();
			}
		}
		instance = null;
	}

	/**
	 * The panels get either the activity or its application context, and the stored context is the
	 * application one. The routeView listener is attached here, so switchListener only fires after
	 * this call.
	 */
	public void initialize(Activity activity, ViewGroup container, com.baidu.nplatform.comapi.map.d_2 mapController, GuideCallback guideCallback) {
		this.context = activity.getApplicationContext();
		this.activity = activity;
		this.container = container;
		this.guideCallback = guideCallback;
		this.mainView = new SimpleGuidePanel(activity, container, guideCallback);
		this.routeView = new AssistIconView(context, container, guideCallback);
		this.speedView = new GuideControlPanel(context, container, guideCallback);
		this.panelView = new PanelView(activity, container, guideCallback);
		this.trafficView = new RouteGuidePopup(activity, mapController, guideCallback);
		// GuideTouchListener returns false, so touches on the container are not consumed and still
		// reach the views.
		this.container.setOnTouchListener(new GuideTouchListener(this));
		this.routeView.setListener(switchListener);
	}

	private void releaseViews() {
		if (this.mainView != null) {
			this.mainView.clearCache();
			this.mainView = null;
		}
		if (this.speedView != null) {
			this.speedView.release();
			this.speedView = null;
		}
		if (this.routeView != null) {
			this.routeView.release();
		}
		if (this.panelView != null) {
			this.panelView.release();
			this.panelView = null;
		}
		this.trafficView = null;
		if (this.sideView != null) {
			this.sideView.destroy();
			this.sideView = null;
		}
		this.guideCallback = null;
		// Exceptions from dismissing routeDialog are swallowed here, so teardown carries on when
		// the window is already gone.
		if (this.routeDialog != null && this.activity != null && !this.activity.isFinishing()) {
			try {
				this.routeDialog.dismiss();
			} catch (Exception e) {
			}
		}
		this.routeDialog = null;
		this.countdownText = null;
		if (this.warnDialog != null && this.activity != null && !this.activity.isFinishing()) {
			if (this.warnDialog.isShowing()) {
				this.warnDialog.dismiss();
			}
			this.warnDialog = null;
		}
		if (this.loadingDialog != null && this.activity != null && !this.activity.isFinishing()) {
			if (this.loadingDialog.isShowing()) {
				this.loadingDialog.dismiss();
			}
			this.loadingDialog = null;
		}
		if (this.hudPanel != null) {
			this.hudPanel.f();
		}
		this.hudPanel = null;
		if (this.exitDialog != null && this.activity != null && !this.activity.isFinishing()) {
			this.exitDialog.dismiss();
		}
		this.exitDialog = null;
		if (this.overlay != null) {
			this.overlay.release();
			this.overlay = null;
		}
		// Runs while activity is still set, because dismissGpsDialog checks it; activity and
		// context are cleared only after every dialog has been handled.
		dismissGpsDialog();
		this.activity = null;
		this.context = null;
	}

	/**
	 * Does nothing once the activity is finishing or gone. Otherwise it clears the field, so later
	 * GuideHandler ticks skip their routeDialog update.
	 */
	final void dismissRouteDialog() {
		if (this.routeDialog != null && this.activity != null && !this.activity.isFinishing()) {
			if (this.routeDialog.isShowing()) {
				try {
					this.routeDialog.dismiss();
				} catch (Exception e) {
					m_2.a("test", e.toString());
				}
			}
			this.routeDialog = null;
		}
	}

	/**
	 * Rewrites RoutePlanNodeStore from the static list j_2.a that planRoute assigns; the store is
	 * cleared first, so old nodes never mix with new ones.
	 */
	final void saveRouteNodes() {
		RoutePlanNodeStore.getInstance(context).clearNodes();
		// the first node of the route is skipped
		for (int i = 1; i < j_2.a.size(); i++) {
			// Example: with 3 nodes, the ones at indexes 1 and 2 are saved. With 0 or 1 node, the
			// store is left empty.
			RoutePlanNodeStore.getInstance(context).saveNode(j_2.a.get(i));
		}
	}

	/**
	 * While the logger state is "SpaceSearch", the panel, HUD and routeView layouts are left as
	 * they are. In "HUD" state the HUD panel is also refreshed.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		if (!"SpaceSearch".equals(NaviLogger.getInstance().getCurrentState())) {
			if (this.panelView != null) {
				this.panelView.onConfigurationChanged(newConfig);
			}
			if ("HUD".equals(NaviLogger.getInstance().getCurrentState())) {
				refreshHudPanel();
			}
			if (this.routeView != null) {
				this.routeView.updateLayoutForConfig(newConfig);
			}
		}
		// Runs on every configuration change, including in "SpaceSearch" state.
		RouteGuide.getInstance().updateCompassLocation(context);
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Builds a new dialog on each call and replaces the field. DismissListener hides the HUD and
	 * calls replanRoute, while LocationLogListener only logs an id pair.
	 */
	public void showWarnDialog() {
		if (this.activity != null) {
			this.warnDialog = new f_2(this.activity).c(true)
					.b(ResourceUtil.getResources().getString(R.dimen.abc_search_view_text_min_width))
					.a(GuideConfig.dialogStyle == 2 ? ResourceUtil.getResources().getString(R.dimen.abc_panel_menu_list_width)
							: ResourceUtil.getResources().getString(R.dimen.abc_action_bar_progress_bar_size))
					.d(ResourceUtil.getResources().getString(R.dimen.abc_action_bar_stacked_tab_max_width))
					.b(new DismissListener(this))
					.c(ResourceUtil.getResources().getString(R.dimen.abc_search_view_preferred_width))
					.a(new LocationLogListener(this));
			// Shown only while the activity is alive, so a call during finishing builds the dialog
			// but never shows it.
			if (!this.warnDialog.isShowing() && this.activity != null && !this.activity.isFinishing()) {
				this.warnDialog.show();
			}
		}
	}

	/**
	 * Opens the five-second countdown dialog and starts the GuideHandler tick that updates it and
	 * calls refreshRoute at zero. ReplanListener on the dialog calls replanRoute.
	 */
	public void showCountdownDialog() {
		this.countdown = 5;
		// Inflated with a null parent; the view only holds the formatted text, which is copied
		// into the dialog here and on each tick.
		this.countdownText = (TextView) ResourceUtil.inflate(this.activity, R.layout.abc_activity_chooser_view, null);
		int resId, flag = GuideConfig.dialogStyle;
		if (flag == 2) {
			resId = R.dimen.abc_list_item_padding_horizontal_material;
		} else {
			resId = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
		}
		String info = ResourceUtil.getResources().getString(resId, Integer.valueOf(this.countdown));
		this.countdownText.setText(info);

		// Any earlier countdown dialog is closed first, so only one is kept in routeDialog.
		dismissRouteDialog();
		this.routeDialog = new f_2(this.activity).c(true)
				.b(ResourceUtil.getResources().getString(R.dimen.abc_search_view_text_min_width))
				.a(this.countdownText.getText().toString())
				.c(ResourceUtil.getResources().getString(R.dimen.abc_action_bar_stacked_tab_max_width))
				.a(new ReplanListener(this));
		// If show throws BadTokenException because the activity window is gone, this is only
		// logged. The tick below still starts, so refreshRoute still runs after five seconds.
		if (!this.routeDialog.isShowing() && this.activity != null && !this.activity.isFinishing()) {
			try {
				this.routeDialog.show();
			} catch (WindowManager.BadTokenException e) {
				m_2.a("RouteGuide", "dialog show failed because activity is NOT running!");
			}
		}
		// Removing pending ticks first restarts the count, rather than running two countdowns at
		// double speed.
		this.handler.removeMessages(1);
		this.handler.sendEmptyMessageDelayed(1, 1000);
	}

	/**
	 * Creates one loading dialog lazily and reuses it. Each call replaces its message and makes it
	 * cancelable, and it returns the instance even when it could not be shown.
	 */
	public d_2 showLoadingDialog(String message) {
		if (this.loadingDialog == null) {
			this.loadingDialog = new d_2(this.activity);
		}
		if (this.loadingDialog != null) {
			this.loadingDialog.a(message).setCancelable(true);
		}
		if (!this.loadingDialog.isShowing() && this.activity != null && !this.activity.isFinishing()) {
			try {
				this.loadingDialog.show();
			} catch (Exception e) {

			}
		}
		return this.loadingDialog;
	}

	/**
	 * Only dismisses and keeps the instance, so the next showLoadingDialog reuses it.
	 */
	public void dismissLoadingDialog() {
		if (this.loadingDialog != null && this.activity != null && !this.activity.isFinishing()) {
			this.loadingDialog.dismiss();
		}
	}

	/**
	 * Built once and reused. LocationSettingsListener opens the location settings, and
	 * ErrorToastListener shows a toast.
	 */
	public void showGpsDialog() {
		if (this.gpsDialog == null) {
			this.gpsDialog = new f_2(this.activity)
					.b(ResourceUtil.getResources().getString(R.dimen.abc_search_view_text_min_width))
					.a(ResourceUtil.getResources().getString(R.dimen.abc_dialog_min_width_major))
					.c(ResourceUtil.getResources().getString(R.dimen.abc_dialog_min_width_minor))
					.a(new LocationSettingsListener(this))
					.d(ResourceUtil.getResources().getString(R.dimen.abc_search_view_preferred_width))
					.b(new ErrorToastListener(this));
		}
		if (this.activity != null && !this.activity.isFinishing()) {
			try {
				this.gpsDialog.show();
			} catch (Exception e) {
				m_2.a("RouteGuide", "dialog show failed because activity is NOT running!");
			}
		}
	}

	/**
	 * Clears the field, so the next showGpsDialog builds the dialog again.
	 */
	public void dismissGpsDialog() {
		if (this.gpsDialog != null && this.activity != null && !this.activity.isFinishing()) {
			if (this.gpsDialog.isShowing()) {
				this.gpsDialog.dismiss();
			}
			this.gpsDialog = null;
		}
	}

	/**
	 * Translates the "resid" icon id from guidance data into the id passed to the HUD, using fixed
	 * pairs. For example, icon_loc and icon_loc_reflush both become bg_pay_left_selector, and
	 * bg_product_remove_selector is reached from two different pairs.
	 */
	private int mapIconResId(int resId) {
		switch (resId) {
		case R.drawable.icon_loc:
		case R.drawable.icon_loc_reflush:
			resId = R.drawable.bg_pay_left_selector;
			break;
		case R.drawable.icon_my_title:
		case R.drawable.icon_pick:
			resId = R.drawable.bg_pay_right_default;
			break;
		case R.drawable.icon_postage:
		case R.drawable.icon_product_add:
			resId = R.drawable.bg_pay_right_presss;
			break;
		case R.drawable.icon_product_cancle_press:
		case R.drawable.icon_product_storage:
			resId = R.drawable.bg_pay_selector;
			break;
		case R.drawable.icon_red_into:
			resId = R.drawable.bg_product_remove_press;
			break;
		case R.drawable.icon_refund_waiting:
		case R.drawable.icon_right_take:
			resId = R.drawable.bg_product_remove_selector;
			break;
		case R.drawable.iconfont_mendianguanli:
		case R.drawable.index_tg:
			resId = R.drawable.bg_red;
			break;
		case R.drawable.iconfont_saoyisaoerweima:
		case R.drawable.iconfont_shijian:
			resId = R.drawable.bg_red_contains_frame;
			break;
		case R.drawable.iconfont_xiaolvdashitubiao33308:
		case R.drawable.image_clear:
			resId = R.drawable.bg_product_remove_selector;
			break;
		case R.drawable.index_ty:
		case R.drawable.jianhuao:
			resId = R.drawable.bg_red_default;
			break;
		case R.drawable.indicator_arrow:
		case R.drawable.indicator_bg_bottom:
			resId = R.drawable.bg_red_press;
			break;
		case R.drawable.indicator_bg_top:
		case R.drawable.jiahao34554334:
			resId = R.drawable.bg_red_selector;
			break;
		case R.drawable.login_logo:
		case R.drawable.map_ion:
			resId = R.drawable.bg_refund_contains_frame;
			break;
		case R.drawable.menu_customer:
		case R.drawable.my:
			resId = R.drawable.bg_tabshift;
			break;
		case R.drawable.login_user_phone:
		case R.drawable.login_user_pwd:
			resId = R.drawable.bg_register_tip_frame;
			break;
		case R.drawable.male_mini:
		case R.drawable.map_icon1:
			resId = R.drawable.bg_splash;
			break;
		case R.drawable.menu_my:
		case R.drawable.menu_order:
			resId = R.drawable.bg_top_text;
			break;
		case R.drawable.menu_pay:
		case R.drawable.menu_product:
			resId = R.drawable.bg_white;
			break;
		case R.drawable.icon_product_add_press:
		case R.drawable.icon_product_cancle:
			resId = R.drawable.bg_pay_right_selector;
			break;
		case R.drawable.icon_product_storage_press:
		case R.drawable.icon_product_title:
			resId = R.drawable.bg_product_remove_default;
			break;
		case R.drawable.my_photo:
		case R.drawable.my_pwd:
			resId = R.drawable.bg_white_contains_frame;
			break;
		// Any id not listed is returned unchanged.
		default:
			break;
		}
		return resId;
	}

	/**
	 * Posts GuideUpdateTask after 300 ms. Unlike scheduleRefresh, a pending run is not removed
	 * first, so repeated calls queue repeated runs.
	 */
	public void scheduleUpdate() {
		if(this.handler != null && this.updateTask != null){
			this.handler.postDelayed(this.updateTask, 300);
		}
	}

	public void updateMainView() {
		this.mainView.show();
	}

	public void onSpeedUpdate() {
		if(this.speedView != null){
			this.speedView.resetLayout();
		}
	}

	/**
	 * The flag is stored so that sideView and overlay, which showSideView and showOverlay create
	 * later, get the same theme when they are built.
	 */
	public void setFollowMode(boolean isDay) {
		this.followMode = isDay;
		if(null != this.mainView){
			this.mainView.setHighlighted(isDay);
		}
		if(null != this.speedView){
			this.speedView.setNightMode(followMode);
		}
		if (null != this.sideView) {
			this.sideView.applyTheme(followMode);
		}
		if (null != this.overlay) {
			this.overlay.applyTheme(followMode);
		}
	}

	public void setSpeedValue(int data) {
		if(this.speedView != null){
			this.speedView.setCompassMode(data);
		}
	}

	/**
	 * Requires initialize, since all three panels are dereferenced without checks.
	 */
	public void refreshAll() {
		this.mainView.hide();
		this.routeView.hide();
		this.speedView.hide();
	}

	/**
	 * Turns a guidance bundle into HUD keys: remain_dist becomes hud_remaindist, resid becomes
	 * hud_resid through mapIconResId, and road_name becomes hud_nextroad. The head angle comes
	 * from HudHeadAngleModel.
	 */
	public Bundle buildHudBundle(Bundle extras) {
		m_2.a("RouteGuide", "simpleGuideToHUD");
		Bundle bundle = new Bundle();
		int arg = extras.getInt("updatetype");
		int distance = extras.getInt("remain_dist");
		StringBuffer remainDis = new StringBuffer();
		// A missing remain_dist reads as 0, so hud_remaindist is put in every returned bundle.
		RoutePlanUtil.a(distance, RoutePlanUtil.UnitLangEnum.ZH, remainDis);
		if (remainDis != null) {
			m_2.a("hud", "containKey RemainDist");
			bundle.putString("hud_remaindist", remainDis.toString());
		}
		if (extras.containsKey("resid")) {
			m_2.a("hud", "containKey ResId");
			int resId = mapIconResId(extras.getInt("resid"));
			bundle.putInt("hud_resid", resId);
		}
		if (extras.containsKey("road_name")) {
			m_2.a("hud", "containKey RoadName");
			String roadName = extras.getString("road_name");
			bundle.putString("hud_nextroad", roadName);
		}

		String headAngle = HudHeadAngleModel.getInstance().buildHudBundle().getString("hud_head_angle");

		bundle.putString("hud_head_angle", headAngle);
		return bundle;
	}

	public void onGuideStart() {
	}

	public void onGuideEnd() {
	}

	public void onGuideStop() {
	}

	public void onCountChanged(int newVal) {
	}

	public void onExtraData(Bundle bundle) {
	}

	/**
	 * Forwards to onNavigationStop; GuideHandler calls it when the countdown reaches zero.
	 */
	public void refreshRoute() {
		if (this.guideCallback != null) {
			this.guideCallback.onNavigationStop();
		}
	}

	/**
	 * Forwards to onNavigationExit; DismissListener and ReplanListener call it.
	 */
	public void replanRoute() {
		if (this.guideCallback != null) {
			this.guideCallback.onNavigationExit();
		}
	}

	public void startGuide() {
		if (this.guideCallback != null) {
			this.guideCallback.onNavStartHook();
		}
	}

	public void stopGuide() {
		if (this.guideCallback != null) {
			this.guideCallback.onNavStopHook();
		}
	}

	/**
	 * Creates the side panel only once and themes it with followMode. speedView is shown on every
	 * call and must exist.
	 */
	public void showSideView() {
		if (this.sideView == null) {
			this.sideView = new RouteGuidePanel(activity, container, guideCallback);
			this.sideView.show();
			this.sideView.applyTheme(followMode);
		}
		this.speedView.show();
	}

	public void updateRouteView(Bundle bundle) {
		if (this.routeView != null) {
			this.routeView.handleBundle(bundle);
		}
	}

	/**
	 * Destroys and drops the panel, so the next showSideView builds a fresh one with the current
	 * theme.
	 */
	public void hideSideView() {
		if (this.sideView != null) {
			this.sideView.hide();
			this.sideView.destroy();
			this.sideView = null;
		}
	}

	/**
	 * Shows the controls and the road name now; RefreshTask hides them again after delay ms.
	 * Removing the pending task first restarts the delay instead of
	 * queuing a second run.
	 */
	public void scheduleRefresh(int delay) {
		if (this.speedView != null) {
			this.speedView.show();
		}
		if (this.mainView != null) {
			this.mainView.slideInPanel();
		}
		if (this.handler != null && this.refreshTask != null) {
			this.handler.removeCallbacks(this.refreshTask);
			this.handler.postDelayed(this.refreshTask, delay);
		}
	}
	
	/**
	 * Leaves the controls and the road name as scheduleRefresh showed them, since the hiding task
	 * no longer runs.
	 */
	public void cancelRefresh(){
		if(this.handler != null && this.refreshTask != null){
			this.handler.removeCallbacks(this.refreshTask);
		}
	}

	public void pauseSideView() {
		if (this.sideView != null) {
			this.sideView.startGuide();
		}
	}

	public void resumeSideView() {
		if (this.sideView != null) {
			this.sideView.restoreSearch();
		}
	}

	/**
	 * Needs both the shown flag and a built panel. onConfigurationChanged calls it while the
	 * logger state is "HUD".
	 */
	public void refreshHudPanel() {
		if (this.hudShown && this.hudPanel != null) {
			this.hudPanel.e();
		}
	}

	/**
	 * -1 is skipped and leaves the main view's countdown as it is.
	 */
	public void setMainViewValue(int data) {
		if (data != -1) {
			if (this.mainView != null) {
				this.mainView.setCountdown(data);
			}
		}
	}

	public void updateMainViewData(Bundle bundle) {
		if (this.mainView != null) {
			this.mainView.updateData(bundle);
		}
	}

	public void showOverlay() {
		if (this.overlay == null) {
			this.overlay = new PoiSearchPanel(activity, container, guideCallback);
			this.overlay.show();
			this.overlay.applyTheme(followMode);
		}
	}

	public void refreshSideView() {
		if (this.sideView != null) {
			this.sideView.onBackClick();
		}
	}

	public void hideOverlay() {
		if (this.overlay != null) {
			this.overlay.hide();
			this.overlay.release();
			this.overlay = null;
		}
	}

	public void pauseOverlay() {
		if (this.overlay != null) {
			this.overlay.handleBackClick();
		}
	}

	public void setSideViewMode(int rp) {
		if (this.sideView != null) {
			this.sideView.onPoiSelected(rp);
		}
	}

	public void setSideViewActive(boolean isActive) {
		if (this.sideView != null) {
			if (isActive) {
				this.sideView.show();
			} else {
				this.sideView.hide();
			}
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void startRouteView() {
		if (this.routeView != null) {
			this.routeView.show();
		}
	}

	public void stopRouteView() {
		if (this.routeView != null) {
			this.routeView.clearAssist();
		}
	}

	public void updatePanelData(Bundle bundle) {
		if (this.panelView != null) {
			this.panelView.updateData(bundle);
		}
	}

	public boolean dispatchEvent(String type, String function) {
		if (this.panelView != null) {
			return this.panelView.dispatchEvent(type, function);
		}

		return false;
	}

	public void startPanelView() {
		if (this.panelView != null) {
			this.panelView.start();
		}
	}

	public void stopPanelView() {
		if (this.panelView != null) {
			this.panelView.stop();
		}
	}

	/**
	 * Runs through activity.runOnUiThread rather than the handler, so it runs at once when called
	 * on the UI thread. activity must be set.
	 */
	public void postPanelTask() {
		if (this.handler != null && this.panelTask != null) {
			this.activity.runOnUiThread(this.panelTask);
		}
	}

	/**
	 * Restarts the delay as scheduleRefresh does. BackButtonLogTask checks the browsing state only
	 * when it runs.
	 */
	public void scheduleBackTask(int delay) {
		if (this.handler != null && this.backTask != null) {
			this.handler.removeCallbacks(this.backTask);
			this.handler.postDelayed(this.backTask, delay);
		}
	}

	public void cancelBackTask() {
		if (this.handler != null && this.backTask != null) {
			this.handler.removeCallbacks(this.backTask);
		}
	}

	/**
	 * Unlike refreshAll, speedView is left visible. Both panels must exist.
	 */
	public void refreshViews() {
		this.mainView.hide();
		this.routeView.hide();
	}

	public void resetMainView() {
		this.mainView.showLaserFrame();
	}

	public void setSpeedLocked(boolean prefer) {
		if (this.speedView != null) {
			this.speedView.setZoomControlVisible(prefer);
		}
	}

	public void setSpeedFlag(boolean isVisible) {
		if (this.speedView != null) {
			this.speedView.setHeadingButtonVisible(isVisible);
		}
	}

	public void setSpeedVisible(boolean isVisible) {
		if (this.speedView != null) {
			this.speedView.setMapModeVisible(isVisible);
		}
	}

	/**
	 * No effect unless GuideConfig.netRefreshEnabled is set.
	 */
	public void setSpeedAllowed(boolean isAllowed) {
		if (GuideConfig.netRefreshEnabled) {
			if (this.speedView != null) {
				this.speedView.setTrafficButtonVisible(isAllowed);
			}
		}
	}

	/**
	 * Builds the HUD panel once and seeds it from GuideDataHolder.guideData, but does not show it;
	 * showHud does that. A missing remain_dist or start_dist reads as 0.
	 */
	public void showHudPanel() {
		if (this.hudPanel == null) {
			this.hudPanel = new com.baidu.navisdk.ui.routeguide.subview.hud.a_2(this.activity, this.container);
			Bundle bundle = GuideDataHolder.guideData;
			int distance = bundle.getInt("remain_dist");
			int startPos = bundle.getInt("start_dist");
			Bundle src = GuideDataHolder.getInstance().buildGuideBundle(1, distance, startPos);
			Bundle target = buildHudBundle(src);
			// Goes through getInstance, which is this same object while it is the live singleton.
			getInstance().updateHudPanel(target);
		}
	}

	public void updateHudPanel(Bundle bundle) {
		if (this.hudPanel != null) {
			this.hudPanel.a(bundle);
		}
	}

	public void showHud() {
		if (this.hudPanel != null && this.activity != null && !this.activity.isFinishing()) {
			this.hudPanel.a();
		}
		// Set even when no panel exists or the activity is finishing, so isHudShowing reports the
		// request, not what is visible.
		this.hudShown = true;
	}

	public void setSpeedOverlay(boolean isVisible) {
		if (GuideConfig.itsEnabled) {
			if (this.speedView != null) {
				this.speedView.setItsButtonVisible(isVisible);
			}
		}
	}

	public boolean isHudShowing() {
		return this.hudShown;
	}

	/**
	 * 隐藏hud
	 */
	public void hideHud() {
		if (this.hudPanel != null && this.activity != null && !this.activity.isFinishing()) {
			this.hudPanel.f();
		}
		// Cleared regardless of the dismiss, which refreshHudPanel then relies on to skip the
		// panel.
		this.hudShown = false;
	}

	/**
	 * Resets the view state, then shows trafficView after 500 ms through OverlayRefreshTask on the
	 * handler thread.
	 */
	public void startNavigation() {
		GuideManager.getInstance().onGuideStop();
		GuideViewState.getInstance().reset();
		try {
			this.handler.postDelayed(new OverlayRefreshTask(this), 500);
		} catch (Exception e) {
			m_2.a("test", e.toString());
		}
	}

	/**
	 * Any exception from trafficView is swallowed, so a traffic update never interrupts planRoute.
	 */
	public void updateTraffic(int distance, int time) {
		try {
			if (this.trafficView != null) {
				this.trafficView.setRouteInfo(distance, time);
			}
		} catch (Exception e) {
		}
	}

	public void setTrafficMessage(String roadName) {
		try {
			if (this.trafficView != null) {
				this.trafficView.setRoadName(roadName);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Collects the progress values from InformRefreshListener, merges them into the shared
	 * GuideDataHolder.guideData and pushes that to mainView. It then updates the traffic view and
	 * publishes the model's route list.
	 */
	public void planRoute() {
		int distance = InformRefreshListener.getInstance().getDistance();
		int time = InformRefreshListener.getInstance().getTime();
		int remain = InformRefreshListener.getInstance().getRemain();
		String eta = InformRefreshListener.getInstance().getEta();
		int curPos = InformRefreshListener.getInstance().getCurrentPosition();
		// distance is passed for two arguments here.
		Bundle dst = GuideDataHolder.getInstance().buildRemainBundle(curPos, remain, eta, distance,
				distance);
		GuideDataHolder.guideData.putAll(dst);
		this.mainView.applyBundle(GuideDataHolder.guideData);
		// Looks up the object registered as "RoutePlanModel" and casts it to j_2. The road name is
		// only updated when its node is not null.
		j_2 mphoenixModel = (j_2) com.baidu.navisdk.model.f_2.a().b("RoutePlanModel");
		updateTraffic(distance, time);
		RoutePlanNode node = mphoenixModel.l();
		if(null != node) {
			setTrafficMessage(mphoenixModel.a(context, node, false));
		}
		// Assigned before the background thread starts; saveRouteNodes reads this list.
		j_2.a = mphoenixModel.j();
		Thread updateFullViewThread = new Thread(new ColorEditorActionListener(this));
		updateFullViewThread.start();
	}

}
