/*
 * Drives one route-guidance screen for a single shared instance: createView inflates a container,
 * copies launch arguments into the static GuideConfig fields, optionally attaches the map view,
 * wires this object as the voice, guide-info and status listener of GuideViewState, and applies
 * volume, brightness, day/night and zoom settings. Engine callbacks then turn messages into
 * Bundles pushed to GuideManager panels, and map or gesture events from MapController2 arrive
 * through onEvent. stopNavigation undoes that setup, saving volume, zoom and map state first, then
 * resetting GuideConfig and tearing down the shared managers. The initialized flag ties the calls
 * together: createView must finish before startNavigation, pauseGuidance or resume2 take effect,
 * and stopNavigation clears it again.
 */
package app.routeguide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.GpsStatus;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.routeguide2.GuideCallback;

import app.navmap.MapEventCodes;
import app.navmap.MapManager;
import app.base.MessageData;
import app.daynight.DayNightManager;
import app.search.SearchCallback;
import app.guide.engine.GuideInfoListener;
import app.guide.engine.GuideViewState;
import app.guide.engine.NavStatusListener;
import app.guide.engine.VoiceEventListener;
import app.guide.mode.NaviLogger;
import app.guide.model.GuideDataHolder;
import app.guide.model.GuideSettings;
import app.guide.model.MapUpdateBundleFactory;
import app.guide.model.RasterExpandModel;
import app.guide.model.RasterGridModel;
import app.control.GuideManager;
import app.control.GuideController;
import app.control.MapController2;
import app.layer.LayerInfo;
import app.locate.LocateManager;
import app.orientation.OrientationManager;
import app.resource.ResourceUtil;
import app.routeplan.RouteEventListener;
import app.routeplan.RoutePlanner;
import navi.settings.NaviSettings;
import poisearch.PoiSearchManager;
import sensors.LocationCallback;
import sensors.OrientationCallback;
import sensors.SensorController;

import com.baidu.navisdk.util.common.ag_2;
import com.baidu.navisdk.util.common.d_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.n_2;
import com.baidu.navisdk.util.common.t_2;
import com.baidu.navisdk.util.common.v_2;
import com.baidu.navisdk.vi.VDeviceAPI;
import com.baidu.nplatform.comapi.map.MapController;
import com.evvonix.ooshopclient.R;

import java.util.Date;

/**
 * Implements the engine and map listener interfaces so GuideViewState and MapController2 can call
 * back into the instance; most callbacks build a Bundle and hand it to GuideManager, and several
 * only log or are empty.
 */
public class RouteGuide implements MapEventCodes, VoiceEventListener,
		GuideInfoListener, NavStatusListener, GuideCallback {

	public static final int MODE_AUTO = 0;
	public static final int MODE_MANUAL = 1;
	public static final int STATE_OFF = 0;
	public static final int STATE_ON = 1;

	/**
	 * Root view inflated by createView and returned to the caller; cleanupViews empties and nulls
	 * it, so getView returns null after stopNavigation or destroyInstance.
	 */
	FrameLayout container = null;

	Context appContext;

	/**
	 * Static child indexes inside container; TOP is where attachMapView places the map, and
	 * addMapViewWithLayout rewrites the other three per view mode, e.g. viewMode 0 gives MIDDLE 1
	 * behind the map at 0, viewMode 1 gives MIDDLE 0 since no map was added.
	 */
	public static int PANEL_INDEX_TOP = 0;
	public static int PANEL_INDEX_MIDDLE = 1;
	public static int PANEL_INDEX_BOTTOM = 2;
	public static int PANEL_INDEX_EXTRA = 3;

	private Activity activity;

	private com.baidu.nplatform.comapi.map.d_2 mapView;

	NaviEventListener navCallback;

	/**
	 * Cleared at the start of createView and set only after its last step, so a createView that
	 * throws midway leaves it false; stopNavigation clears it again.
	 */
	private boolean initialized = false;

	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that first
	 * builds the instance; used only for the delayed refresh after zoom gestures.
	 */
	Handler handler = new Handler();
	
    @Override
    public void onTouchZoom() {
    	NaviLogger.getInstance().log("触碰放大图");
    }
	
	/**
	 * Paired with unregisterListeners, which sets the same three slots to null; both
	 * stopNavigation and cleanupViews call the latter, so a second call is harmless.
	 */
	private void registerListeners(){
		GuideViewState.getInstance().setVoiceListener(this);
		GuideViewState.getInstance().setGuideInfoListener(this);
		GuideViewState.getInstance().setNavStatusListener(this);
	}

	private void unregisterListeners(){
		GuideViewState.getInstance().setVoiceListener(null);
		GuideViewState.getInstance().setGuideInfoListener(null);
		GuideViewState.getInstance().setNavStatusListener(null);
	}
	
	/**
	 * Only locate modes 1 and 2 change the nav mode; any other value leaves GuideViewState's
	 * previous mode in place. Both speech flags default to true when no value is stored.
	 */
	private void applySettings() {
        if (GuideConfig.locateMode == 1) {
            GuideViewState.getInstance().setNavMode(1);
        } else if (GuideConfig.locateMode == 2) {
            GuideViewState.getInstance().setNavMode(2);
        }
        GuideViewState.getInstance().setOverspeedSpeakEnabled(
                t_2.a(appContext).a("NAVI_OVERSPEED_SPEAK", true));
        GuideViewState.getInstance().setStraightSpeakEnabled(
                t_2.a(appContext).a("NAVI_STRAIGHT_SPEAK", true));
        // Voice mode defaults to 0; stopNavigation resets a stored 2 back to 0, so mode 2 does not
        // survive a session.
        int voiceMode = t_2.a(appContext).a("NAVI_VOICE_MODE", 0);
        GuideManager.getInstance().onCountChanged(voiceMode);
        // stopNavigation clears this observer, which is why resume installs it again.
        RoutePlanner.getInstance().setResultObserver(compassListener);
    }
	
	/**
	 * Stores the value ag_2.a returns under sp_user_volume so the next restoreVolume can reapply
	 * it.
	 */
	private void saveVolume(){
		int curVolume = ag_2.a(appContext);
		t_2.a(appContext).b("sp_user_volume", curVolume);
	}

	protected Context getContext(){
		return appContext;
	}
	
	/**
	 * A stored value of -1 means nothing was saved: then the current value is raised to ag_2.b's
	 * value only when below it, e.g. current 5 and ag_2.b 15 gives 15. A saved value such as 7 is
	 * applied as is, even if lower than the current one.
	 */
	private void restoreVolume() {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        final int userCacheVolume = t_2.a(appContext).a("sp_user_volume", -1);
        final int curVolume = ag_2.a(appContext);
        // Both lastX and lastY start from the same current value before any change below.
        GuideSettings.lastY = curVolume;
        GuideSettings.lastX = curVolume;
        final int volMax = ag_2.b(appContext);
        if (userCacheVolume == -1) {
            if (curVolume < volMax) {
            	ag_2.a(appContext, volMax);
            }
        } else {
        	ag_2.a(appContext, userCacheVolume);
        }
    }
	
	/**
	 * Created with the instance and registered in createView; unregisterReceivers removes it
	 * together with quitReceiver.
	 */
	private final BroadcastReceiver phoneStateReceiver = new PhoneStateReceiver(this);

	private void registerPhoneStateReceiver(){
		IntentFilter tf = new IntentFilter();
		tf.addAction("android.intent.action.PHONE_STATE");
		tf.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
		// Integer.MAX_VALUE is the highest priority an IntentFilter accepts, so this receiver is
		// ordered before others for the same broadcast.
		tf.setPriority(Integer.MAX_VALUE);
		appContext.registerReceiver(phoneStateReceiver, tf);
	}
	
	private final BroadcastReceiver quitReceiver = new QuitNaviReceiver(this);

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * catching it lets stopNavigation run even if createView never registered the receivers, but
	 * the first failure skips unregistering quitReceiver.
	 */
	private void unregisterReceivers(){
		try {
			if (phoneStateReceiver != null) {
				appContext.unregisterReceiver(phoneStateReceiver);
			}
			appContext.unregisterReceiver(quitReceiver);
		} catch (IllegalArgumentException e) {
			
		}
	}
	
	/**
	 * Registered after the phone-state receiver in createView; its only action is the
	 * quit-navigation broadcast string below.
	 */
	private void registerQuitReceiver(){
		IntentFilter quitFilter = new IntentFilter();
        quitFilter.addAction("com.baidu.navi.quitnavi");
        appContext.registerReceiver(quitReceiver, quitFilter);
	}
	
	/**
	 * Passes the stored NAVI_ALWAYS_BRIGHT flag, default true, to VDeviceAPI.a;
	 * releaseAlwaysBright passes false during stopNavigation.
	 */
	private void applyAlwaysBright(){
		VDeviceAPI.a(t_2.a(activity.getApplicationContext())
                .a("NAVI_ALWAYS_BRIGHT", true));
	}
	
	private void releaseAlwaysBright(){
		VDeviceAPI.a(false);
	}
	
    private SearchCallback dayNightListener = new ModeEventHandler(this);
	
	/**
	 * Stored mode 2 forces map style 2 and follow mode true, 3 forces style 3 and false, and 1
	 * follows DayNightManager; with no stored value the default is 1. Any other value only adds
	 * the listener.
	 */
	private void applyDayNightMode(){
		 DayNightManager.getInstance().addListener(dayNightListener);
         final int dayNightMode = t_2.a(appContext).a("NAVI_MODE_DAY_AND_NIGHT", 1);
         if (dayNightMode == 2) {
             MapController2.getInstance().setMapStyle(2);
             this.setDayNightMode(true);
         } else if (dayNightMode == 3) {
             MapController2.getInstance().setMapStyle(3);
             this.setDayNightMode(false);
         } else if (dayNightMode == 1) {
             // GuideSettings.isActive records whether DayNightManager already reported night; the
             // sensor is started only when it did not, and removeDayNightListener stops it only
             // under the same condition.
             GuideSettings.isActive = DayNightManager.getInstance().isNightMode();
             if(!GuideSettings.isActive) {
                 DayNightManager.getInstance().startSensor();
             }
             // In mode 1 isAutoMode picks both the follow mode and the style: true gives style 2,
             // false gives style 3.
             boolean isDayMode = DayNightManager.getInstance().isAutoMode();
             this.setDayNightMode(isDayMode);
             if (isDayMode) {
                 MapController2.getInstance().setMapStyle(2);
             } else {
                 MapController2.getInstance().setMapStyle(3);
             }
         }
	}
	
	private void removeDayNightListener(){
		DayNightManager.getInstance().removeListener(dayNightListener);
        if(!GuideSettings.isActive) {
        	DayNightManager.getInstance().stopSensor();
        }
	}
	
	/**
	 * These three listener objects live as long as the instance; initNavigationLayers adds them
	 * and stopNavigation removes them.
	 */
	private OrientationCallback locateListener = new LocationUpdateHandler(this);
	private GpsStatus.NmeaListener nmeaListener = new NmeaForwarder(this);
	private LocationCallback locateCallback = new GpsUpdateHandler(this);
	
	/**
	 * Only locate mode 1 starts the sensor controller and the location and orientation managers;
	 * other modes start none of them, while stopNavigation stops them unconditionally.
	 */
	private void initNavigationLayers(){
		if (1 == GuideConfig.locateMode) {
			SensorController.getInstance().start();
			LocateManager.getInstance().init(appContext);
			LocateManager.getInstance().addListener(locateCallback);
			OrientationManager.getInstance().init(appContext);
			OrientationManager.getInstance().addOrientationListener(locateListener);
			LocateManager.getInstance().addNmeaListener(nmeaListener);
		}
		
	}
		
    /**
     * Public and mutable static delay, in milliseconds, used by scheduleMapRefresh.
     */
    public static int REFRESH_DELAY_MS = 500;
	
	/**
	 * Layers 4 and 3 are enabled, removed, then disabled, leaving both off for guidance; the map
	 * is also set to mode 3 with its enabled flag false until saveMapState turns it back on.
	 */
	private void initMapView(){
		MapController2.getInstance().reset();
		MapController2.getInstance().addListener(this);
		MapController2.getInstance().setMapMode(3);
		MapController2.getInstance().setEnabled(false);
		MapController2.getInstance().setLayerEnabled(4, true);
		MapController2.getInstance().setLayerEnabled(3, true);
		MapController2.getInstance().removeLayer(4);
		MapController2.getInstance().removeLayer(3);
		MapController2.getInstance().setLayerEnabled(4, false);
		MapController2.getInstance().setLayerEnabled(3, false);
		// Saved zoom defaults to 18 and is clamped: below 15 becomes 15, above 19 becomes 18, so
		// 12 gives 15, 20 gives 18 and 19 stays 19.
		int level = t_2.a(appContext).a("sp_rg_map_user_scale_level",18);
        m_2.a(TAG, "initMapView: saved level "+level);
        if(level<15){
        	level = 15;
        } else if(level >19){
        	level = 18;
        }
        GuideSettings.zoomLevel = level;
        GuideViewState.getInstance().setMapZoom(level);
        MapController2.getInstance().setZoomLevel((float) level);
        // defaultZoom is read after the zoom is applied; saveMapState later passes it to
        // setMapMode.
        GuideSettings.defaultZoom  = MapController2.getInstance().getZoom();
        boolean showTraffic = NaviSettings.getInstance(com.baidu.navisdk.b_2.a()).isItsOnOff();
        MapManager.getInstance().setTrafficEnabled(showTraffic);
	}

	/**
	 * Must run before MapController2.release in stopNavigation, since it reads the live scale
	 * level and removes this listener added in initMapView.
	 */
	private void saveMapState(){
		MapController2.getInstance().setEnabled(true);
		MapController2.getInstance().setMapMode(GuideSettings.defaultZoom);
		com.baidu.nplatform.comapi.basestruct.c_2 ms = MapController2.getInstance().getMapStatus();
		if (ms != null) {
			ms.b = 1;
			ms.c = 0;
			ms.i = 0L;
			ms.j = 0L;
			MapController2.getInstance().setMapStatus(ms);
		}
		// Same clamp as initMapView before storing, e.g. a scale level of 21 is saved as 18 and 10
		// as 15.
		int curZoom = MapController2.getInstance().getScaleLevel();
		m_2.a(TAG, "sMapScaleLevelByUser = "+curZoom);
		if(curZoom < 15){
			curZoom = 15;
		} else if(curZoom >19){
			curZoom = 18;
		}
		t_2.a(appContext).b("sp_rg_map_user_scale_level", curZoom);
		MapController2.getInstance().removeListener(this);
	}
	
	/**
	 * Starts the logger from the last saved state, default Car3D; saveMapStateToPrefs writes the
	 * logger's state back during stopNavigation.
	 */
	private void restoreMapState(){
		final String curState = t_2.a(appContext).a("sp_user_mapstate", "Car3D");
		NaviLogger.getInstance().setState(curState);
		NaviLogger.getInstance().setModeListener(new ModeChangeHandler(this));
	}

	private void saveMapStateToPrefs(){
		String curState = NaviLogger.getInstance().getState();
        t_2.a(appContext).b("sp_user_mapstate", curState);
	}

	/**
	 * Null args leaves every GuideConfig field as it was. Absent int keys read as 0 and absent
	 * strings as null, while menu_type, net_refresh and road_condition are only overwritten when
	 * present, so their earlier values survive.
	 */
	private void readRouteArgs(Bundle args) {
		if (args != null) {
			GuideConfig.viewMode = args.getInt("routeguide_view_mode");
			GuideConfig.calRouteDone = args.getInt("calroute_done");
			GuideConfig.startX = args.getInt("start_x");
			GuideConfig.startY = args.getInt("start_y");
			GuideConfig.endX = args.getInt("end_x");
			GuideConfig.endY = args.getInt("end_y");
			GuideConfig.startName = args.getString("start_name");
			GuideConfig.endName = args.getString("end_name");
			GuideConfig.calcRouteMode = args.getInt("calcroute_mode");
			GuideConfig.locateMode = args.getInt("locate_mode");
			m_2.a(TAG, "pRGLocateMode = "+GuideConfig.locateMode);
			if(args.containsKey("menu_type")){
				GuideConfig.menuType = args.getInt("menu_type");
			}
			if (args.containsKey("net_refresh")) {
				GuideConfig.netRefreshEnabled = args.getBoolean("net_refresh");
			}
			if (args.containsKey("road_condition")) {
				GuideConfig.itsEnabled = args.getBoolean("road_condition");
			}
			m_2.a(TAG, "pRGMenuType = "+GuideConfig.menuType);
		}
	}

	private static final String TAG = "RouteGuide";
	/**
	 * volatile makes the constructed object visible to threads that pass the unlocked null check
	 * in getInstance.
	 */
	private static volatile RouteGuide instance = null;

	/**
	 * Double-checked creation: the lock is taken only while instance is still null, and the second
	 * check stops two threads from both constructing one.
	 */
	public static RouteGuide getInstance() {
		if (instance == null) {
			synchronized (RouteGuide.class) {
				if (instance == null) {
					instance = new RouteGuide();
				}
			}
		}
		return instance;
	}

	void setDayNightMode(boolean isDay) {
        GuideManager.getInstance().setFollowMode(isDay);
    }
	
	/**
	 * Clears the views and engine listeners of the current instance before dropping it; the next
	 * getInstance builds a fresh object.
	 */
	public static void destroyInstance() {
		if(instance != null){
			synchronized(GuideManager.class){
				if(instance != null){
					instance.cleanupViews();
				}
			}
		}
		instance = null;
	}
	
	public void onPauseHook(){
		
	}
	
	public void onVectorHook(){
		
	}
	
	/**
	 * Does nothing when container is null; called both when the layout is built and on every
	 * configuration change.
	 */
	private void addLayoutListener(){
		if(container!=null){
			container.getViewTreeObserver().addOnGlobalLayoutListener
			(new ViewLayoutListener(this));
		}
	}

	/**
	 * viewMode 0 expects the map already at index 0 and puts the inflated panel at 1; viewMode 1
	 * has no map and puts it at 0. Other modes add no panel but still initialize GuideManager with
	 * the container.
	 */
	private void addMapViewWithLayout(com.baidu.nplatform.comapi.map.d_2 mapView) {
		if (GuideConfig.viewMode == 0) {
			PANEL_INDEX_MIDDLE = 1;
			PANEL_INDEX_BOTTOM = 2;
			PANEL_INDEX_EXTRA = 3;
			View fl = ResourceUtil.inflate(activity, R.layout.abc_list_menu_item_radio, null);
			container.addView(fl,PANEL_INDEX_MIDDLE);
		} else if (1 == GuideConfig.viewMode) {
			PANEL_INDEX_MIDDLE = 0;
			PANEL_INDEX_BOTTOM = 1;
			PANEL_INDEX_EXTRA = 2;
			View fl = ResourceUtil.inflate(activity, R.layout.abc_list_menu_item_radio, null);
			container.addView(fl,PANEL_INDEX_MIDDLE);
		}
		container.requestLayout();
		// GuideManager receives the container only after the panel is added, so it sees the final
		// child order.
		GuideManager.getInstance().initialize(activity, container, mapView, this);
		addLayoutListener();
		updateCompassLocation(appContext);
	}
	
	/**
	 * Recomputes the map status region from the current screen size, height being v_2.e minus
	 * v_2.a(activity), so it follows rotation; a null map status is skipped.
	 */
	private void resizeGlSurfaceView() {
		m_2.a(TAG, "resizeGlSurfaceView");
		int width = v_2.f(appContext);
		int height = v_2.e(appContext)
				- v_2.a(activity);
		com.baidu.nplatform.comapi.basestruct.c_2 ms = MapController2.getInstance().getMapStatus();
		if (ms != null) {
			ms.g.a = 0;
			ms.g.c = 0;
			ms.g.d = height;
			ms.g.b = width;
			MapController2.getInstance().setMapStatus(ms);
		}
	}
	
	/**
	 * Builds the grid bundle with false for a show; panels are updated only when bg_name is
	 * non-empty, GuideViewState has that background and dispatchEvent accepts the pair.
	 */
	private void handleRasterExpandShow(Message message){
		m_2.a(TAG, "HandleRasterExpandMapShowMsg");
		Bundle data = RasterGridModel.getInstance()
				.buildRasterGridBundle(false, message.arg1, message.arg2);
		String bgName = data.getString("bg_name");
		String arrowName = data.getString("arrow_name");
		
		if (!TextUtils.isEmpty(bgName) && GuideViewState.getInstance().hasBackground(bgName)) {
			if(GuideManager.getInstance().dispatchEvent(bgName, arrowName)){
				GuideManager.getInstance().updatePanelData(data);
				NaviLogger.getInstance().log("收到放大图显示消息");
			}
		}
		
	}
	
	/**
	 * Safe to call twice: the null check skips the view removal and unregisterListeners only nulls
	 * slots.
	 */
	private void cleanupViews(){
		if(container != null){
			container.removeAllViews();
			container = null;
		}
		unregisterListeners();
	}

	private void clearPending(){
	}

	private void prepareLayout(){
		
	}
	
	private void releaseViews(){
		
	}
	
	
	/**
	 * Steps depend on order: readRouteArgs sets viewMode before attachMapView reads it,
	 * attachMapView may switch viewMode to 1 before addMapViewWithLayout reads it, and
	 * initNavigationLayers reads locateMode set by readRouteArgs. A repeat call empties the old
	 * container before inflating a new one.
	 */
	public View createView(Activity activity, Bundle args, com.baidu.nplatform.comapi.map.d_2 mapView) {
		m_2.a(TAG, "init START");
		initialized = false;
		appContext = activity.getApplicationContext();
		this.activity = activity;
		this.mapView = mapView;
		d_2.a(appContext, "31010", "31010");
		// Caches the current orientation so handleConfigurationChange can detect a real rotation.
		GuideSettings.guideMode = this.activity.getResources().getConfiguration().orientation;
		if (this.container != null) {
			this.container.removeAllViews();
		}
		container = (FrameLayout) ResourceUtil.inflate(this.activity, R.layout.abc_dialog_title_material, null);
		readRouteArgs(args);
		attachMapView(mapView);
		addMapViewWithLayout(mapView);
		clearPending();
		prepareLayout();
		registerListeners();
		applySettings();
		
		initNavigationLayers();
		restoreVolume();
        registerPhoneStateReceiver();		// 电话监听
        registerQuitReceiver();
        applyAlwaysBright();
        applyDayNightMode();
		
        initMapView();

        restoreMapState();

        // The onboarding start runs only while sp_rg_newer_guide_cnt is below 1, default 0, so a
        // fresh install triggers it.
        int newerGuideTimes = t_2.a(appContext).a("sp_rg_newer_guide_cnt", 0);
        if (newerGuideTimes < 1) {
            GuideManager.getInstance().onGuideStart();
        }
        initialized = true;
		m_2.a(TAG, "init END");
		return container;
	}

	/**
	 * Stores v_2.f's value in GuideSettings.mapY and passes it minus v_2.a(appContext, 30), plus
	 * v_2.a(appContext, 126) and -1, to setMapAngle; the context argument is not read.
	 */
	public void updateCompassLocation(Context context) {
		GuideSettings.mapY = v_2.f(appContext);
		MapManager.getInstance().setMapAngle(GuideSettings.mapY - v_2.a(appContext, 30),
				v_2.a(appContext, 126), -1);
		m_2.a(TAG, "updateCompassLocation sWidth=" + GuideSettings.mapY
				+ ",sHeight=" + GuideSettings.mapX);
	}

	/**
	 * Resizing and the layout listener run on every call, but GuideManager is told only when the
	 * orientation differs from the cached one, e.g. cached portrait and new portrait forwards
	 * nothing.
	 */
	public void handleConfigurationChange(Configuration config) {
		resizeGlSurfaceView();
		addLayoutListener();

		final int orientation = config.orientation;
		if (orientation != GuideSettings.guideMode) {
			m_2.a(TAG, "Orientation changed!");
			GuideSettings.guideMode = orientation;
			GuideManager.getInstance().onConfigurationChanged(config);
			NaviLogger.getInstance().log("收到横竖屏变化消息");
		}
	}

	/**
	 * The GPS dialog shows only when GPS is unavailable and locate mode is 1; every other case
	 * dismisses it, the same rule resume applies.
	 */
	@Override
	public void onGpsServiceProcess(Message message) {
		m_2.a(TAG, "onGpsServiceProcess");
		if (!LocateManager.getInstance().isGpsAvailable()
				&& GuideConfig.locateMode == 1) {
			GuideManager.getInstance().showGpsDialog();
		} else {
			GuideManager.getInstance().dismissGpsDialog();
		}
		
	}
	
	/** 事件分发 */
	@Override
	public void onEvent(MessageData bundle, int type, int event, Object obj) {
		if (1 == type) {
			switch (event) {
			case 257:
			case 274:
				GuideManager.getInstance().onSpeedUpdate();
				MapController2.getInstance().removeLayer(10);
				MapController2.getInstance().refresh();
				break;
			case 262:
				NaviLogger.getInstance().log("指南针点击");
				d_2.a(appContext, "10130", "10130");
				break;
			case 265: {
				// obj must be a LayerInfo for this event, otherwise the cast throws; a negative
				// city id from the lookup leaves the side view unchanged.
				LayerInfo layer = (LayerInfo) obj;
				String layerId = layer.layerId;
				m_2.a(TAG, "layerID = " + layerId);
				int cityId = PoiSearchManager.getInstance().getCityIdByName(layerId);
				if (cityId >= 0) {
					GuideManager.getInstance().setSideViewMode(cityId);
				}
				break;
			}
			default:
				break;
			}
		}
        if(2 == type){
        	switch (event) {
			case 513:
				m_2.a(TAG, "TYPE_GESTURE: EVENT_DOUBLE_TAP");
				// Double-tap and two-finger zoom both defer a refresh by REFRESH_DELAY_MS rather
				// than acting at once.
				scheduleMapRefresh();
				break;
			case 514:
				GuideController.getInstance().onTouchEvent(appContext);
				NaviLogger.getInstance().log("触碰地图");
				break;
			case 515:
				m_2.a(TAG, "EVENT_DOWN");
				break;
			case 519:
				m_2.a(TAG, "EVENT_SCROLL");
				NaviLogger.getInstance().log("拖动地图");
				break;
			case 520:
				m_2.a(TAG, "TYPE_GESTURE: EVENT_DOUBLE_FINGER_ZOOM");
				scheduleMapRefresh();
				break;
			default:
				break;
			}
        }
	}
	
    private void scheduleMapRefresh() {
        handler.postDelayed(new LocationInitTask(this), REFRESH_DELAY_MS);
    }

	public RouteGuide() {
	}

	/**
	 * A null callback disables every outward notification, since each use checks it first.
	 */
	public void setNavCallback(NaviEventListener navCallback) {
		this.navCallback = navCallback;
	}

	/**
	 * The callback notice is posted to GuideManager's handler and runs later, while stopNavigation
	 * runs immediately in this call.
	 */
	final void notifyExit(){
		if (navCallback != null) {
			GuideManager.getInstance().handler.post(new ModeChangeRunnable2(this));
		}
		stopNavigation();
	}
	
	@Override
	public void onGpsStatusChange(Message message) {

		// Forwards arg1 unchanged to the callback; the log runs whether or not a callback is set.
		if (navCallback != null) {
			navCallback.onCodeReceived(message.arg1);
		}
		m_2.a(TAG, "onGpsStatusChange");
	}

	public View getView() {
		return container;
	}


	@Override
	public void onSpeedUpdate(Message message) {

	}

	/**
	 * A fresh Bundle is filled from GuideViewState and the raw one is kept in
	 * GuideDataHolder.bundle; the local is then replaced by the bundle built with kind 1 from
	 * remain_dist and start_dist, each 0 if missing.
	 */
	@Override
	public void onSimpleGuideInfoUpdate(Message message){
		m_2.a(TAG, "onSimpleGuideInfoUpdate");
		Bundle guideInfo = new Bundle();
		GuideViewState.getInstance().fillGuideInfo(guideInfo);
		int nextSegRemainDist = guideInfo.getInt("remain_dist");
		int segRemainDist = guideInfo.getInt("start_dist");
		GuideDataHolder.bundle = guideInfo;
		guideInfo = GuideDataHolder.getInstance()
				.buildBundle(1, nextSegRemainDist, segRemainDist);
		// The same rebuilt bundle goes to the main view, to the HUD only while it shows, and to
		// onExtraData only while GuideManager is active.
		GuideManager.getInstance().updateMainViewData(guideInfo);
		if (GuideManager.getInstance().isHudShowing()) {
			GuideManager.getInstance().updateHudPanel(
					GuideManager.getInstance().buildHudBundle(guideInfo));
		}
		if(GuideManager.getInstance().isActive()){
			GuideManager.getInstance().onExtraData(guideInfo);
		}
	}

	@Override
	public void onDistanceUpdate(Message message) {

	}


	/**
	 * Returns false only when createView has not completed; calRouteDone 0 plans and starts the
	 * route, while 1 or any other value does nothing and still returns true.
	 */
	public boolean startNavigation() {
		if(!initialized){
			m_2.a(TAG, "startNav failed.");
			return false;
		}
		if (GuideConfig.calRouteDone == 0) {
			GuideManager.getInstance().planRoute();
			GuideManager.getInstance().startNavigation();
			int sum = ((com.baidu.navisdk.model.j_2) com.baidu.navisdk.model.f_2.a().b(
					"RoutePlanModel")).t();
			d_2.a(appContext, "20183","20183",sum);
			// Start time in milliseconds kept in n_2.a; stopNavigation derives the session length
			// from it.
			n_2.a = new Date().getTime();
			d_2.b(appContext, "20182", "20182");
		} else if (1 == GuideConfig.calRouteDone) {
		}
		return true;
	}

	/**
	 * Voice and route planning stop before listeners are removed so no further engine callbacks
	 * arrive, and volume and map state are saved before MapController2.release and the manager
	 * teardown.
	 */
	public void stopNavigation() {
		GuideViewState.getInstance().stopVoice();
		RoutePlanner.getInstance().clearObserver();
		RoutePlanner.getInstance().cancelCalcRequest();
		unregisterListeners();
		int voiceMode = t_2.a(appContext).a("NAVI_VOICE_MODE", 0);
		// Voice mode 2 is reset to 0 both in GuideViewState and in storage.
		if (voiceMode == 2) {
			GuideViewState.getInstance().setVoiceMode(0);
			t_2.a(appContext).b("NAVI_VOICE_MODE", 0);
		}
		unregisterReceivers();
		removeDayNightListener();
		saveVolume();
		saveMapState();
		saveMapStateToPrefs();
		LocateManager.getInstance().removeListener(locateCallback);
		OrientationManager.getInstance().removeOrientationListener(locateListener);
		OrientationManager.getInstance().stop();
		LocateManager.getInstance().stop();
		SensorController.getInstance().stop();
        releaseAlwaysBright();
        GuideConfig.reset();
        GuideManager.destroyInstance();
        MapController2.release();
        NaviLogger.destroyInstance();
        releaseViews();
        
		initialized = false;
		GuideManager.getInstance().onResume();
		String k = MapController.g(MapManager.getInstance()
				.getZoomLevel()) + ResourceUtil.getResources().getString(R.dimen.abc_disabled_alpha_material_light);

		d_2.a(appContext, "10131", k);

		// Elapsed seconds by integer division, e.g. 90,500 ms since start gives 90.
		n_2.b = (new Date().getTime() - n_2.a) / 1000L;

		// When n_2.a of the elapsed seconds equals 125 a fixed resource string is used alone;
		// otherwise that number is prefixed to another resource string.
		String key = (n_2.a(n_2.b) == 125) ? 
				ResourceUtil.getResources().getString(R.dimen.abc_text_size_small_material)
				: 
						(n_2.a(n_2.b) 
								+ ResourceUtil.getResources().getString(R.dimen.abc_text_size_medium_material));

		d_2.a(appContext, "20169", key);

		d_2.c(appContext, "20182", "20182");
		
		// The worker starts before cleanupViews, which then drops the container and the engine
		// listeners.
		new BackgroundWorker(this).start();
		cleanupViews();
	}

    /**
     * Only viewMode 0 attaches the map, full size at PANEL_INDEX_TOP; a null map view downgrades
     * viewMode to 1 so addMapViewWithLayout uses the map-less layout.
     */
    private void attachMapView(com.baidu.nplatform.comapi.map.d_2 mapView) {
        if (GuideConfig.viewMode == 0) {
            if (mapView != null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        -1, -1);
                this.container.addView(
                        mapView,
                		PANEL_INDEX_TOP, layoutParams);
                container.requestLayout();
            } else {
                // 加载不出来地图，显示为2D XML
                GuideConfig.viewMode = 1;
            }
        }
    }


	/**
	 * Kind 2 marks an update; onAssistShow uses 1 and onAssistHide uses 3 with the same arg1 and
	 * arg2.
	 */
	@Override
	public void onAssistUpdate(Message message) {
		m_2.a(TAG, "Assist UPDATE");
		Bundle bundle = new Bundle();
		bundle = MapUpdateBundleFactory.getInstance().createUpdateBundle(2, message.arg1, message.arg2);
		GuideManager.getInstance().updateRouteView(bundle);
	}

	@Override
	public void onArriveDestNear(Message message) {
		m_2.a(TAG, "onArriveDestNear");
	}

	/**
	 * Builds a kind 2 bundle from arg1 and arg2, where onSimpleGuideInfoUpdate uses kind 1.
	 */
	@Override
	public void onRemainDistTimeUpdate(Message message) {
		m_2.a(TAG, "onRemainDistTimeUpdate");
		GuideManager.getInstance().updateMainViewData(
				GuideDataHolder.getInstance().buildBundle(2, 
						message.arg1, message.arg2));
	}

	
    /**
     * Search state refreshes the side view, PickPoint pauses the overlay, and any other state
     * shows the warning dialog; that branch shows the dialog before checking the activity, so only
     * the d_2 call is skipped when it is null or finishing.
     */
    public void handleBack() {
    	if(t_2.a(appContext).a("track_locate_guide", false)){
    	}
    	if ("SpaceSearch".equals(NaviLogger.getInstance().getCurrentState())) { // 如果当前是在搜索状态
    		GuideManager.getInstance().refreshSideView();
        } else if ("PickPoint".equals(NaviLogger.getInstance().getCurrentState())) {
    		GuideManager.getInstance().pauseOverlay();
        } else {
        	GuideManager.getInstance().showWarnDialog();
        	if (activity == null || activity.isFinishing()) {
				return;
			}
			d_2.a(activity.getApplicationContext(), "20171", "20171");
        }
    }

	/**
	 * The route view is started only outside SpaceSearch; the bundle is passed on in every state.
	 */
	@Override
	public void onAssistShow(Message message) {
		m_2.a(TAG, "Assist SHOW");
		Bundle bundle = new Bundle();
		bundle = MapUpdateBundleFactory.getInstance().createUpdateBundle(1, message.arg1, message.arg2);
		GuideManager.getInstance().updateRouteView(bundle);
		if (!"SpaceSearch".equals(NaviLogger.getInstance().getCurrentState())) {
			GuideManager.getInstance().startRouteView();
		}
	}

	@Override
	public void onAssistHide(Message message) {
		m_2.a(TAG, "Assist HIDE");
		Bundle bundle = new Bundle();
		bundle = MapUpdateBundleFactory.getInstance().createUpdateBundle(3, message.arg1, message.arg2);
		GuideManager.getInstance().updateRouteView(bundle);
	}
	
	@Override
	public void onRoadNameUpdate(Message message) {
		m_2.a(TAG, "onCurRoadNameUpdate");
	}
	
	/**
	 * Unlike pauseGuidance this runs without the initialized check, pausing map drawing even
	 * before createView.
	 */
	public void pause() {
		if (this.mapView != null) {
			this.mapView.onPause();
		}
		MapManager.getInstance().pauseMapDrawing();
	}

	
	public void pauseGuidance() {
		if(initialized){
			GuideViewState.getInstance().pause();
		}
	}
	
	/**
	 * Returns early when the activity is gone. A cached zoom that differs from the map is
	 * reapplied, e.g. cached 17 and map 16 sets 17; the final configuration check catches a
	 * rotation that happened while paused.
	 */
	public void resume() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (this.mapView != null) {
			this.mapView.onResume();
		}
		MapManager.getInstance().resumeMap();
		int curZoom = MapController2.getInstance().getScaleLevel();
		if(GuideSettings.zoomLevel != curZoom){
			m_2.a(TAG, "resume: curLevel "+curZoom+", cached level "+GuideSettings.zoomLevel);
			curZoom = GuideSettings.zoomLevel;
			GuideViewState.getInstance().setMapZoom(curZoom);
			MapController2.getInstance().setZoomLevel((float) curZoom);
		}
		RoutePlanner.getInstance().setResultObserver(compassListener);
		if (!LocateManager.getInstance().isGpsAvailable() 
				&& GuideConfig.locateMode == 1) {
			GuideManager.getInstance().showGpsDialog();
			
		} else {
			GuideManager.getInstance().dismissGpsDialog();
		}
		String state = NaviLogger.getInstance().getCurrentState();
		m_2.a(TAG, "resume, current state = "+state);
		// Coming back from RouteDetail or RoutePlan restores guidance in GuideViewState.
		if("RouteDetail".equals(state)
				|| "RoutePlan".equals(state)){
			GuideViewState.getInstance().restore();
			NaviLogger.getInstance().log("[返回]按钮点击");
		}
		if (!"SpaceSearch".equals(state)) {
			MapController2.getInstance().setMapMode(3);
		}
		handleConfigurationChange(activity.getResources().
				getConfiguration());
		
	}
	
    private RouteEventListener compassListener = new RouteGuideListener(this);

	/**
	 * locateMode is read for the callback before stopNavigation calls GuideConfig.reset.
	 */
	@Override
	public void onNavigationExit() {
		if (navCallback != null) {
			navCallback.onModeSwitch(1,
					Integer.valueOf(GuideConfig.locateMode));
		}
		stopNavigation();
	}

	@Override
	public void onNavigationStop() {
		if (navCallback != null) {
			navCallback.onModeSwitch(1,
					Integer.valueOf(GuideConfig.locateMode));
		}
		stopNavigation();
	}

	/**
	 * The loading dialog is skipped while in SpaceSearch, but the route view stops and the
	 * callback is paused in every state.
	 */
	@Override
	public void onDeviationStart(Message msg) {
		NaviLogger.getInstance().log("收到偏航开始的消息");
		GuideManager.getInstance().stopRouteView();
		d_2.a(appContext, "10168", "10168");
		if(!"SpaceSearch".equals( NaviLogger.getInstance().getCurrentState())){
			GuideManager.getInstance().showLoadingDialog(ResourceUtil.getResources().getString(R.dimen.abc_action_bar_default_height_material))
			.setOnCancelListener(new CancelDialogListener(this));
		}
		if(navCallback!=null){
			navCallback.onNaviPause();
		}
	}

	/**
	 * Closes the dialog opened by onDeviationStart and tells the callback to reset.
	 */
	@Override
	public void onRouteSuccess(Message msg) {
		NaviLogger.getInstance().log("收到偏航算路成功消息");
		GuideManager.getInstance().dismissLoadingDialog();
		if(navCallback!=null){
			navCallback.onNaviReset();
		}
	}

	@Override
	public void onArriveDest(Message msg) {
		m_2.a(TAG, "onArriveDest");
		GuideManager.getInstance().showCountdownDialog();
	}

	@Override
	public void onHUDUpdate(Message message) {
		m_2.a(TAG, "onHUDUpdate");
	}

	/**
	 * Posts to GuideManager's handler only when a callback is set.
	 */
	@Override
	public void onNavUiReset() {
		if (navCallback != null) {
			GuideManager.getInstance().handler.post(new ModeChangeRunnable3(this));
		}
	}

	@Override
	public void onNavStateReset() {
		NaviLogger.getInstance().reset();
	}

	@Override
	public void onRasterExpandShowMsg(Message message) {
		handleRasterExpandShow(message);
	}
	
	@Override
	public void onEnlargeMapShow(Message message) {
		handleEnlargeMapShow(message);
	}
	
	/**
	 * Same checks as handleRasterExpandShow but built from RasterExpandModel with the show flag
	 * false.
	 */
	private void handleEnlargeMapShow(Message message) {
		Bundle data = RasterExpandModel.getInstance().buildRasterExpandBundle(false, message.arg1, message.arg2);
		String bgName = data.getString("bg_name");
		String arrowName = data.getString("arrow_name");
		if (!TextUtils.isEmpty(bgName) && GuideViewState.getInstance().hasBackground(bgName)) {
			if(GuideManager.getInstance().dispatchEvent(bgName, arrowName)){
				GuideManager.getInstance().updatePanelData(data);
				NaviLogger.getInstance().log("收到放大图显示消息");
			}
		}
	}
	
	@Override
	public void onEnlargeMapUpdate(Message message) {
		handleEnlargeMapUpdate(message);
	}
	
	/**
	 * Update path: grid bundle built with true and passed on without checking bg_name.
	 */
	private void handleEnlargeMapUpdate(Message message) {
		m_2.a(TAG, "HandleEnlargeRoadMapUpdateMsg");
		Bundle data = RasterGridModel.getInstance()
				.buildRasterGridBundle(true, message.arg1, message.arg2);
		GuideManager.getInstance().updatePanelData(data);
	}

	/**
	 * Only in the EnlargeRoadmap state is a runnable posted, 650 ms later; other states only log.
	 */
	public void onEnlargeTap() {
		if ("EnlargeRoadmap".equals( NaviLogger.getInstance().getCurrentState())) {
			NaviLogger.getInstance().log("触碰放大图");
			GuideManager.getInstance().handler.postDelayed(new ButtonClickRunnable(this), 650L);
		} else {
			NaviLogger.getInstance().log("[一键全览]按钮点击");
		}
	}

	@Override
	public void onEnlargeMapHide(Message message) {
		handleEnlargeMapHide(message);
	}
	
	/**
	 * Builds the grid bundle with true but discards it; only logging has visible effect here.
	 */
	private void handleEnlargeMapHide(Message message) {
		m_2.a(TAG, "HandleEnlargeRoadMapHideMsg");
		NaviLogger.getInstance().log("收到放大图隐藏消息");
		RasterGridModel.getInstance()
				.buildRasterGridBundle(true, message.arg1, message.arg2);
	}

	/**
	 * Only arg1 equal to 5 stops navigation through the callback; other values are ignored.
	 */
	@Override
	public void onDestinationAlert(Message message) {
		if(5==message.arg1){
			if(navCallback!=null){
				navCallback.onNaviStop();
			}
		}
	}

	@Override
	public void onRasterExpandUpdate(Message message) {
		handleRasterUpdate(message);
	}
	
	/**
	 * Update path for the expand model: flag true, no checks, straight to the panels.
	 */
	private void handleRasterUpdate(Message message) {
		Bundle data = RasterExpandModel.getInstance().buildRasterExpandBundle(true, message.arg1, message.arg2);
		GuideManager.getInstance().updatePanelData(data);
	}

	@Override
	public void onRasterExpandHide(Message message) {
		handleRasterHide(message);
	}
	
	/**
	 * Builds the expand bundle with true and discards it, like handleEnlargeMapHide.
	 */
	private void handleRasterHide(Message message) {
		NaviLogger.getInstance().log("收到放大图隐藏消息");
		RasterExpandModel.getInstance().buildRasterExpandBundle(true, message.arg1, message.arg2);
	}
	
	@Override
	public void onLayoutChanged() {
		if(navCallback!=null){
			GuideManager.getInstance().handler.post(new ModeChangeRunnable4(this));
		}
	}

	/**
	 * get_image 1 and updateprogress false mark a show, while onVectorExpandUpdate uses 0 and
	 * true; when fillRasterInfo fails nothing reaches the panels.
	 */
	@Override
	public void onVectorExpandShow(Message message) {
		m_2.a(TAG, "!# VectorExpandMapShow");
		Bundle data = new Bundle();
		data.putInt("get_image", 1);
		if(GuideViewState.getInstance().fillRasterInfo(data)){
			data.putBoolean("updateprogress", false);
			data.putString("raster_type", "raster_vector");
			GuideManager.getInstance().updatePanelData(data);
			NaviLogger.getInstance().log("收到放大图显示消息");
		}else{
			m_2.a(TAG, "!# getVectorExpandMapInfo failed!");
		}
	}

	@Override
	public void onVectorExpandUpdate(Message message) {
		m_2.a(TAG, "!# VectorExpandMapUpdate, args: "+message.arg1+", "
				+message.arg2);
		Bundle data = new Bundle();
		data.putInt("get_image", 0);
		if(GuideViewState.getInstance().fillRasterInfo(data)){
			data.putBoolean("updateprogress", true);
			data.putString("raster_type", "raster_vector");
			GuideManager.getInstance().updatePanelData(data);
		}else{
			m_2.a(TAG, "!# getVectorExpandMapInfo failed!");
		}
	}

	@Override
	public void onVectorExpandHide(Message message) {
		m_2.a(TAG, "!# VectorExpandMapHide");
		NaviLogger.getInstance().log("收到放大图隐藏消息");
	}
	
	/**
	 * Resumes guidance only after createView completed, mirroring pauseGuidance.
	 */
	public void resume2() {
		if(initialized){
			GuideViewState.getInstance().resume();
		}
	}

	@Override
	public void onNavExitHook() {
		
	}

	@Override
	public void onNavResumeHook() {
		
	}

	@Override
	public void onNavStartHook() {
		
	}

	@Override
	public void onNavStopHook() {
		
	}

}
