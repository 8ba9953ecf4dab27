/*
 * Wraps one map view and its controller as a shared manager. createMapView builds the view once
 * and takes its controller, and most methods forward to that controller, doing nothing or
 * returning a fixed fallback (false, null, 0, 18, 1.0) while no controller exists. Touches reach
 * GestureListener through a GestureDetector, and view callbacks reach MapViewListener. Both,
 * together with the MapMessageHandler registered in the constructor, end in dispatchEvent with
 * type 1 or 2. releaseMap, run by destroyInstance, drops both references, so forwarding falls back
 * to defaults until createMapView runs again.
 */
package app.navmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.t_2;
import com.baidu.navisdk.vi.VMsg;
import com.baidu.nplatform.comapi.basestruct.Point;
import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.basestruct.c_2;
import com.baidu.nplatform.comapi.map.MapController;
import com.baidu.nplatform.comapi.map.d_2;
import com.baidu.nplatform.comapi.map.e_2;
import com.baidu.nplatform.comapi.map.i_2;
import com.baidu.nplatform.comjni.tools.JNITools;
import app.message.MessageHandler;
import app.search.BaseSearchController;
import app.navmap.MapEventCodes.GestureEvents;
import app.navmap.MapEventCodes.MapCallbackEvents;
import com.baidu.nplatform.comapi.map.InformRefreshListener;
import com.baidu.nplatform.comapi.map.PoiItem;

/**
 * Extends BaseSearchController so that dispatchEvent can hand events to the inherited
 * notifyObservers.
 */
public class MapManager extends BaseSearchController
{
  private static final String TAG = MapManager.class.getSimpleName();
  /**
   * Volatile so that the double-checked locking in getInstance sees a fully constructed manager
   * once the reference is non-null.
   */
  private static volatile MapManager instance = null;
  /**
   * Written by setMapMode only while a controller exists; it stays 0 until then and is what
   * getMapMode returns.
   */
  private int mapMode;
  
  /**
   * Set only by createMapView and cleared by releaseMap; mapController is read from this view when
   * it is created.
   */
  private d_2 mapView;
  private MapController mapController;
  /**
   * Built in a field initializer with a GestureListener; because that listener also implements
   * OnDoubleTapListener, GestureDetector delivers double-tap callbacks to it too.
   */
  private GestureDetector gestureDetector = new GestureDetector(new GestureListener());
  /**
   * Field initializers run before the constructor body, so this handler already exists when the
   * constructor passes it to VMsg.a.
   */
  private MessageHandler messageHandler = new MapMessageHandler(this);
  
  // Codes accepted by isAllowedLayer
  public static final int[] filterCodes = 
  {
		  131, 289, 257, 340, 180, 150, 58, 53, 236, 178, 244, 333, 138, 187, 104,
          261, 224, 233, 288, 179, 167, 332, 92, 75, 132, 315, 163, 317, 348, 218,
          158, 300, 194, 134, 119, 140
  };
  
  /**
   * Calls b() on the controller and a() on the view, then nulls each reference, so forwarding
   * methods afterwards return their fallbacks; each step is skipped when its reference is already
   * null, so repeated calls do nothing more.
   */
  private void releaseMap()
  {
    if (mapController != null)
    {
      mapController.b();
      mapController = null;
    }
    if (mapView != null)
    {
      mapView.a();
      mapView = null;
    }
  }
  
  public MapManager()
  {
    VMsg.a(messageHandler);
  }
  
  /**
   * The outer check avoids the lock once the manager exists; the inner check stops two threads
   * that both saw null from each building a manager.
   */
  public static MapManager getInstance()
  {
    if (instance == null)
    {
      synchronized (MapManager.class)
      {
        if (instance == null)
        {
          instance = new MapManager();
        }
      }
    }
    return instance;
  }
  
  /**
   * Releases the current manager's map and clears the reference, so the next getInstance builds a
   * fresh manager, which has no view until createMapView runs and which registers its own message
   * handler.
   */
  public static void destroyInstance()
  {
    if (instance != null)
    {
      synchronized (MapManager.class)
      {
        if (instance != null)
        {
          instance.releaseMap();
        }
      }
    }
    instance = null;
  }
  
  //地图部分
  
  public boolean isOverlookEnabled() {
      return mapController != null ? mapController.C() : false;
  }
  
  public boolean isRotateEnabled() {
      return mapController != null ? mapController.D() : false;
  }
  
  public boolean isCompassEnabled() {
      return mapController != null ? mapController.E() : false;
  }
  
  public Point toScreenPoint(b_2 geoPoint) {
      if (mapController != null) {
          return mapController.a(geoPoint);
      }
      return null;
  }
  
  
  /**
   * Keys the caller puts in the Bundle given to createMapView; their values are copied under the
   * keys right and bottom.
   */
  public class ScreenKeys {
      public static final String SCREEN_WIDTH = "screen_width";
      public static final String SCREEN_HEIGHT = "screen_height";
  }
  
  /**
   * Builds the view only on the first call; later calls return the existing view and ignore both
   * arguments, so a new context or size needs releaseMap first. The bundle must be non-null on
   * that first call, and an absent key reads as 0 through Bundle.getInt.
   */
  public d_2 createMapView(Context context, Bundle bundle) {
	  if (mapView == null) {
      	mapView = new d_2(context);
          Bundle finalBundle = new Bundle();
          finalBundle.putInt("right", bundle.getInt(ScreenKeys.SCREEN_WIDTH));
          finalBundle.putInt("bottom", bundle.getInt(ScreenKeys.SCREEN_HEIGHT));
          mapView.a(context, finalBundle);
          mapController = mapView.getController();
          mapView.setMapViewListener(new MapViewListener());
          mapView.setOnTouchListener(new TouchListener());
          // Runs after mapController is assigned, because setDrawNaviLogo forwards only when a
          // controller exists.
          setDrawNaviLogo(true);
      }
      return mapView;
  }
  
  /**
   * Reads the status, replaces field a and writes the whole status back; with no controller,
   * getMapStatus returns null and nothing changes.
   */
  public void setZoomLevel(float zoomLevel) {
      c_2 mapStatus = getMapStatus();
      if (mapStatus != null) {
          mapStatus.a = zoomLevel;
          setMapStatus(mapStatus);
      }
  }
  
  public void setMapCenter(int x, int y) {
      if (mapController != null) {
          mapController.b(x, y);
      }
  }
  
  public void setMapAngle(int nOverlookAngle, int nRotateAngle, int nXOffset) {
      if (mapController != null) {
          mapController.a(nOverlookAngle, nRotateAngle, nXOffset);
      }
  }
  
  public void setMapStatus(c_2 mapStatus) {
      if (mapController != null) {
          mapController.a(mapStatus);
      }
  }
  
  public void animateMapStatus(c_2 mapStatus, int durationTime) {
      if (mapController != null) {
          mapController.a(mapStatus, durationTime);
      }
  }
  
  
  
  public void setTrafficEnabled(boolean enable) {
      if (mapController != null) {
          mapController.e(enable);
      }
  }
  
  
  
  /**
   * Returns true whenever a controller exists, without looking at any result of e(layerType), and
   * false only when there is none.
   */
  public boolean setLayerVisible(int layerType) {
      boolean isIndoor;
      if (mapController != null) {
    	  mapController.e(layerType);
          isIndoor = true;
      } else {
          isIndoor = false;
      }
      return isIndoor;
  }
  
  /**
   * This and the forwarding setters below return false without a controller and otherwise return
   * the controller's own result.
   */
  public boolean setBitmapRegion(int x, int y, int width, int height, boolean enabled, Bitmap bitmap) {
      return mapController == null ? false : mapController.a(x, y, width, height, enabled, bitmap);
  }
  
  public boolean setBitmapItem(int x, int y, int type, Bitmap bitmap) {
      return mapController == null ? false : mapController.a(x, y, type, bitmap);
  }
  
  public boolean setLayerItemEnabled(int layerType, int itemId, boolean enabled) {
      return mapController != null ? mapController.a(layerType, itemId, enabled) : false;
  }
  
  public boolean setLayerEnabledById(int layerType, boolean enabled) {
      return mapController != null ? mapController.a(layerType, enabled) : false;
  }
  
  public boolean setMapParam(Bundle bundle, String value) {
      return mapController != null ? mapController.a(bundle, value) : false;
  }

  public boolean setCustomStyle(String styleID) {
      return mapController != null ? mapController.b(styleID) : false;
  }

  public boolean setLayerProperty(String value, String param) {
      return mapController != null ? mapController.a(value, param) : false;
  }

  /**
   * The controller's a(x, y, mcX, mcY) fills the one-element arrays, and their values plus the
   * layer go to b(); the result is null when there is no controller or that first call returns
   * false.
   */
  public PoiItem getPoiAtScreen(int x, int y, int layer) {
      int[] mcX = new int[1];
      int[] mcY = new int[1];
      if (mapController == null || !mapController.a(x, y, mcX, mcY)) {
          return null;
      }
      return mapController.b(mcX[0], mcY[0], layer);
  }
  
  
  /**
   * Each case from 0 to 8 issues a fixed series of a(id, flag) and e(id) calls, the same calls
   * made by setLayerEnabledById and setLayerVisible. mapMode is recorded for any value, including
   * ones outside 0 to 8 that change nothing else, but only while a controller exists. Cases 0 and
   * 1 issue identical calls. Case 8 is the only one that passes false for ids 9 and 16, passes
   * true for 19, and skips e(17).
   */
  public void setMapMode(int mode) {
      if (mapController != null) {
          mapMode = mode;
          switch (mode) {
              case 0:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, false);
                  mapController.a(15, false);
                  mapController.a(14, true);
                  mapController.a(13, false);
                  mapController.a(16, true);
                  mapController.a(11, false);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              case 1:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, false);
                  mapController.a(15, false);
                  mapController.a(14, true);
                  mapController.a(13, false);
                  mapController.a(16, true);
                  mapController.a(11, false);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              case 2:
                  // The only mode that passes true for ids 3 and 4, each followed by e() with the
                  // same id.
                  mapController.a(9, true);
                  mapController.a(3, true);
                  mapController.e(3);
                  mapController.a(4, true);
                  mapController.e(4);
                  mapController.a(15, false);
                  mapController.a(10, false);
                  mapController.a(8, false);
                  mapController.a(14, true);
                  mapController.a(13, false);
                  mapController.a(16, true);
                  mapController.a(11, false);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              // The only mode that passes true for ids 10 and 15; it also enables 8 and calls
              // e(10) and e(8).
              case 3:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, true);
                  mapController.e(10);
                  mapController.a(8, true);
                  mapController.a(15, true);
                  mapController.e(8);
                  mapController.a(14, false);
                  mapController.a(13, false);
                  mapController.a(16, true);
                  mapController.a(11, false);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              // Matches case 0 except that id 11 is passed true.
              case 4:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, false);
                  mapController.a(15, false);
                  mapController.a(14, true);
                  mapController.a(13, false);
                  mapController.a(16, true);
                  mapController.a(11, true);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              // Differs from case 6 only in passing true for id 17.
              case 5:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, true);
                  mapController.a(15, false);
                  mapController.a(14, false);
                  mapController.a(13, true);
                  mapController.e(13);
                  mapController.a(16, true);
                  mapController.a(11, true);
                  mapController.a(17, true);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              case 6:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, true);
                  mapController.a(15, false);
                  mapController.a(14, false);
                  mapController.a(13, true);
                  mapController.e(13);
                  mapController.a(16, true);
                  mapController.a(11, true);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              case 7:
                  mapController.a(9, true);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, true);
                  mapController.e(8);
                  mapController.a(15, false);
                  mapController.a(14, false);
                  mapController.a(13, false);
                  mapController.a(16, true);
                  mapController.a(11, false);
                  mapController.a(17, false);
                  mapController.e(17);
                  mapController.a(19, false);
                  break;
              case 8:
                  mapController.a(9, false);
                  mapController.a(3, false);
                  mapController.a(4, false);
                  mapController.a(10, false);
                  mapController.a(8, false);
                  mapController.e(8);
                  mapController.a(15, false);
                  mapController.a(14, false);
                  mapController.a(13, false);
                  mapController.a(16, false);
                  mapController.a(11, false);
                  mapController.a(17, false);
                  mapController.a(19, true);
                  mapController.e(19);
                  break;
          }
      }
  }
  
  // Coordinates are in units of 1/100000 degree
  public void animateToLatLng(int lng, int lat) {
      // Example: lng 11639000 and lat 3990000 become 116.39 and 39.9 before LL2MC converts them.
      // The MCx and MCy ints from its Bundle replace fields d and e, and the status is animated
      // with duration 300. Nothing happens without a controller.
      m_2.a("Map", "locateWithAnimation");
      c_2 mapStatus = getMapStatus();
      if (mapStatus == null) {
          return;
      }
      double lat2 = ((double) lat) / 100000.0d;
      Bundle bundle = JNITools.LL2MC((((double) lng) / 100000.0d), lat2);
      mapStatus.d = bundle.getInt("MCx");
      mapStatus.e = bundle.getInt("MCy");
      animateMapStatus(mapStatus, 300);
  }
  
  
  /**
   * Each dispatch in the gesture, view and message handlers passes through here with type 1 or 2
   * and a code, and goes unchanged to the inherited notifyObservers.
   */
  public void dispatchEvent(int type, int code, Object object) 
  {
    notifyObservers(type, code, object);
  }

  /**
   * Works on getInstance() rather than this, so it acts on the shared manager. The location is
   * used only when it is non-null and its c() is true; otherwise the saved position is read, and
   * the fixed fallback with level 4 applies only when both saved keys are absent.
   */
  public void restoreMapStatus(b_2 location) 
  {
	if (getInstance().getController() != null) 
	{
	  c_2 mapStatus = getInstance().getMapStatus();
      // Fields b and c are reset to 0 before the status is written back.
      mapStatus.b = 0;
      mapStatus.c = 0;
      // A saved level above 14 is kept and anything else becomes 14: a saved 17 gives 17.0, while
      // a saved 12 or an absent key (default 14) gives 14.0.
      int lastScale = t_2.a(com.baidu.navisdk.b_2.a()).a("sp_last_scale", 14);
      if(lastScale > 14) {
          mapStatus.a = lastScale;
      } else {
          mapStatus.a = 14.0f;
      }
      
      int longitude;
      int latitude;
      if (location == null || !location.c()) {
          t_2 sPUtil = t_2.a(com.baidu.navisdk.b_2.a());
          longitude = sPUtil.a("sp_last_longitude", Integer.MIN_VALUE);
          latitude = sPUtil.a("sp_last_latitude", Integer.MIN_VALUE);
          // No saved position: fall back to a default center at a low zoom level
          if (latitude == Integer.MIN_VALUE && longitude == Integer.MIN_VALUE) {
              longitude = 10856000;
              latitude = 3945000;
              mapStatus.a = 4.0f;
          }
      } else {
          longitude = location.b();
          latitude = location.a();
      }
      // As in animateToLatLng, the ints are divided by 100000 and the converted MCx and MCy
      // replace fields d and e, but here the status is set at once rather than animated.
      Bundle bundle = JNITools.LL2MC(((double) longitude) / 100000.0d, ((double) latitude) / 100000.0d);
      mapStatus.d = bundle.getInt("MCx");
      mapStatus.e = bundle.getInt("MCy");
      getInstance().setMapStatus(mapStatus);
	} else {
		m_2.a("Map", "initMapStatus failed");
	}
  }
  
  
  
  public void setBuildingVisible(boolean visible) {
      if (mapController != null) {
          mapController.f(visible);
      }
  }
  
  public boolean removeLayer(String value) {
      return mapController != null ? mapController.c(value) : false;
  }
  
  public void setLayerIndex(int value) {
      if (mapController != null) {
          mapController.d(value);
      }
  }
  
  /**
   * Same read-modify-write as setZoomLevel, applied to fields i and j.
   */
  public void setMapOffset(int x, int y) {
      c_2 mapStatus = getMapStatus();
      if (mapStatus != null) {
          mapStatus.i = x;
          mapStatus.j = y;
          setMapStatus(mapStatus);
      }
  }
  
  
  public boolean setStyleByName(String name) {
      return mapController != null ? mapController.d(name) : false;
  }
  
  public boolean setStyleEnabled(boolean enabled) {
      return mapController == null ? false : mapController.g(enabled);
  }
  
  public b_2 getLatLngAt(int screenX, int screenY) {
      return mapController != null ? mapController.c(screenX, screenY) : null;
  }
  
  public MapController getController() {
      return mapController;
  }
  
  /**
   * Linear scan over the 36 entries of filterCodes: 261 returns true and 262 returns false. It
   * does not touch the controller, so the answer is the same with or without a map.
   */
  public boolean isAllowedLayer(int code) {
      boolean iscontain = false;
      for (int i = 0; i < filterCodes.length; i++) {
          if (code == filterCodes[i]) {
              iscontain = true;
              break;
          }
      }
      return iscontain;
  }
  
  public boolean removeLayerByName(String name) {
      return mapController != null ? mapController.a(name) : false;
  }
  
  public boolean setMapAnimationEnabled(boolean enabled) {
      return mapController == null ? false : mapController.h(enabled);
  }
  
  /**
   * Returns null without a controller; setZoomLevel, setMapOffset and animateToLatLng rely on that
   * null to do nothing.
   */
  public c_2 getMapStatus() {
      return mapController != null ? mapController.g() : null;
  }
  
  
  public void setMapDraggable(boolean enabled) {
      if (mapController != null) {
          mapController.c(enabled);
      }
  }
  
  /**
   * Logs on every call, including when there is no controller and the flag is dropped.
   */
  public void setDrawNaviLogo(boolean bDrawNaviLogo) {
      m_2.a(TAG, "setDrawNaviLogo mMapController=" + mapController + " bDrawNaviLogo=" + bDrawNaviLogo);
      if (mapController != null) {
          mapController.i(bDrawNaviLogo);
      }
  }
  /**
   * Returns true whenever a controller exists and p() was called. MapViewListener calls p() after
   * an animation finishes, and MapMessageHandler calls this method for message 4138.
   */
  public boolean pauseMap() {
      boolean pausedSuccess;
      if (mapController != null) {
          mapController.p();
          pausedSuccess = true;
      } else {
          pausedSuccess = false;
      }
      return pausedSuccess;
  }
  
  /**
   * Without a controller the getters below return fixed values: zoom 18, scale 1.0, width and
   * height 0.
   */
  public int getZoomLevel() {
      return mapController != null ? mapController.h() : 18;
  }
  
  
  public double getScaleFactor() {
      return mapController != null ? mapController.j() : 1.0d;
  }
  
  public int getMapWidth() {
      return mapController != null ? mapController.c() : 0;
  }
  
  public int getMapHeight() {
      return mapController != null ? mapController.d() : 0;
  }
  
  
  public boolean isLayerOn() {
      return mapController != null ? mapController.k() : false;
  }
  
  public boolean isMapLoaded() {
      return mapController != null ? mapController.l() : false;
  }
  
  public void resumeMap() {
      if (mapController != null) {
          mapController.r();
      }
  }
  
  public void pauseMapDrawing() {
      if (mapController != null) {
          mapController.q();
      }
  }
  
  public void startMapRender() {
      if (mapController != null) {
          mapController.s();
      }
  }
  
  public void stopMapRender() {
      if (mapController != null) {
          mapController.t();
      }
  }
  
  public void clearMap() {
      if (mapController != null) {
          mapController.u();
      }
  }
  
  public boolean isMapZoomed() {
      return mapController != null ? mapController.v() : false;
  }
  
  public String getMapVersion() {
      return mapController != null ? mapController.w() : null;
  }
  
  public boolean isSatelliteEnabled() {
      return mapController != null ? mapController.x() : false;
  }
  
  public boolean isHeatMapEnabled() {
      return mapController != null ? mapController.y() : false;
  }
  
  public boolean isBuildingOn() {
      return mapController != null ? mapController.z() : false;
  }
  
  public boolean isIndoorMode() {
      return mapController != null ? mapController.A() : false;
  }
  
  public void refreshMap() {
      if (mapController != null) {
          mapController.m();
      }
  }
  
  public boolean isRendering() {
      return mapController == null ? false : mapController.B();
  }
  
  
  /**
   * Returns the last mode recorded by setMapMode, which may be one that no case handled; 0 before
   * any call.
   */
  public int getMapMode() {
	  return mapMode;
  }
  
  /**
   * The detector's result becomes the touch listener's result, so the view counts a touch as
   * consumed only when the detector does.
   */
  private class TouchListener implements View.OnTouchListener {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
          return gestureDetector != null ? gestureDetector.onTouchEvent(event) : false;
      }
  }
  
  /**
   * Each callback logs, some hand the gesture to the controller, and events go out through
   * getInstance().dispatchEvent with type 2; getInstance() builds a new manager if destroyInstance
   * has cleared the shared one.
   */
  private class GestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
      @Override
      public boolean onDoubleTap(MotionEvent event) {
          m_2.a("Map", "onClickedPOIBkgLayer");
          // Passes the event to the controller's e(event) and reports TAP_DOUBLE only when a
          // controller exists, yet returns true either way, so the detector counts the double tap
          // as consumed.
          if (mapController != null) {
              mapController.e(event);
              getInstance().dispatchEvent(2, GestureEvents.TAP_DOUBLE, null);
          }
          return true;
      }
      
      @Override
      public boolean onDoubleTapEvent(MotionEvent event) {
          m_2.a("Map", "onDoubleTapEvent");
          return false;
      }
      
      @Override
      public boolean onDown(MotionEvent event) {
          m_2.a("Map", "onDown");
          // DOWN is reported on every press, but false is returned.
          getInstance().dispatchEvent(2, GestureEvents.DOWN, null);
          return false;
      }
      
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          m_2.a("Map", "onFling");
          // FLING is reported before the controller gets the fling, and the controller's result is
          // returned; with no controller nothing is sent and false is returned.
          if (mapController != null) {
              getInstance().dispatchEvent(2, GestureEvents.FLING, null);
              return mapController.a(e1, e2, velocityX, velocityY);
          }
          return false;
      }
      
      @Override
      public void onLongPress(MotionEvent event) {
          m_2.a("Map", "onLongPress");
          // Sends the MotionEvent as the payload, as TAP_CONFIRMED does; the other gesture events
          // here send null.
          getInstance().dispatchEvent(2, GestureEvents.LONG_PRESS, event);
      }
      
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
          m_2.a("Map", "onScroll");
          getInstance().dispatchEvent(2, GestureEvents.SCROLL, null);
          return false;
      }
      
      @Override
      public void onShowPress(MotionEvent event) {
          m_2.a("Map", "onShowPress");
      }
      
      @Override
      public boolean onSingleTapConfirmed(MotionEvent event) {
          m_2.a("Map", "onSingleTapConfirmed");
          // Only logs; the confirmed-tap event is raised from onSingleTapUp instead.
          return false;
      }
      
      @Override
      public boolean onSingleTapUp(MotionEvent event) {
          m_2.a("Map", "onSingleTapUp");
          // Raises TAP_CONFIRMED on tap-up only when the controller's d(event) returns false.
          // Since GestureDetector calls onSingleTapUp before it knows whether a second tap
          // follows, the first tap of a double tap can raise it too.
          if (mapController != null && !mapController.d(event)) {
              m_2.a("Map", "onSingleTapConfirmed");
              getInstance().dispatchEvent(2, GestureEvents.TAP_CONFIRMED, event);
          }
          return false;
      }
  }
  
  /**
   * Registered by createMapView; each view callback becomes a dispatchEvent call, with type 1 for
   * clicks and map changes and type 2 for the move and state callbacks. The callbacks taking e_2
   * and String do nothing.
   */
  public class MapViewListener implements i_2 {
      @Override
      public void a(PoiItem poi) {
          m_2.a("Map", "onClickedBasePOILayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.BASE_POI_CLICK, poi);
      }

      @Override
      public void a() {
          m_2.a("Map", "onMapAnimationFinish");
          getInstance().dispatchEvent(1, MapCallbackEvents.ANIMATION_FINISH, null);
          // After reporting, it makes the same calls as setLayerVisible(10) and pauseMap, skipped
          // once the controller has been released.
          if (mapController != null) {
              mapController.e(10);
              mapController.p();
          }
      }

      
      @Override
      public void a(boolean bLoaded) {
          m_2.a("Map", "onMapNetworkingChanged");
          // Only a true flag raises NETWORK_CHANGED; a false flag is logged and dropped.
          if (bLoaded) {
              getInstance().dispatchEvent(1, MapCallbackEvents.NETWORK_CHANGED, null);
          }
      }

      @Override
      public void a(InformRefreshListener overlayItem) {
          getInstance().dispatchEvent(1, MapCallbackEvents.OVERLAY_ITEM_SELECT, overlayItem);
      }

      @Override
      public void c(PoiItem poi) {
          m_2.a("Map", "onClickedPOIBkgLayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.POI_BKG_CLICK, poi);
      }

      @Override
      public void c() {
          m_2.a("Map", "onClickedBaseLayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.BASE_LAYER_CLICK, null);
      }

      @Override
      public void b(PoiItem poi) {
          m_2.a("Map", "onClickedFavPoiLayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.FAV_POI_CLICK, poi);
      }

      @Override
      public void d(PoiItem poi) {
          m_2.a("Map", "onClickedPOILayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.POI_CLICK, poi);
      }

      @Override
      public void a(int type, int value) {
          // Both int arguments are ignored; subscribers get MAP_UPDATE with no payload.
          getInstance().dispatchEvent(1, MapCallbackEvents.MAP_UPDATE, null);
      }

      @Override
      public void a(e_2 data) {
      }

      @Override
      public void b() {
          m_2.a("Map", "onMapObviousMove");
          getInstance().dispatchEvent(2, GestureEvents.OBVIOUS_MOVE, null);
     
      }

      @Override
      public void f() {
          getInstance().dispatchEvent(2, GestureEvents.STATE_CHANGE_A, null);
          
      }

      @Override
      public void g() {
          getInstance().dispatchEvent(2, GestureEvents.STATE_CHANGE_B, null);
          
      }

      @Override
      public void e() {
          m_2.a("Map", "onClickedPopupLayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.POPUP_CLICK, null);
      }

      @Override
      public void d() {
          m_2.a("Map", "onClickedCompassLayer");
          getInstance().dispatchEvent(1, MapCallbackEvents.COMPASS_CLICK, null);
      }

      @Override
      public void a(String message) {
      }
  }

}
