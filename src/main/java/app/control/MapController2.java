/*
 * Singleton facade that forwards every call to MapManager.getInstance(), fetched anew each time,
 * so no map reference is held here. Several pairs of methods reach the same MapManager call: both
 * zoom-level getters, the two map-mode setters and the two traffic switches. release only drops
 * this wrapper and leaves the map as it is.
 */
package app.control;

import app.navmap.MapManager;
import app.search.SearchCallback;

import com.baidu.nplatform.comapi.basestruct.c_2;
import com.baidu.nplatform.comapi.map.MapController;

/**
 * The guidance screens' view of the map (MapManager): status, zoom, layers, style and traffic.
 */
public class MapController2 {
	private static MapController2 instance;

	public static synchronized MapController2 getInstance() {
		if (instance == null) {
			instance = new MapController2();
		}
		return instance;
	}

	public static synchronized void release() {
		instance = null;
	}

	private MapManager map() {
		return MapManager.getInstance();
	}

	public void addListener(SearchCallback listener) {
		map().addListener(listener);
	}

	public void removeListener(SearchCallback listener) {
		map().removeListener(listener);
	}

	public c_2 getMapStatus() {
		return map().getMapStatus();
	}

	public void setMapStatus(c_2 status) {
		map().setMapStatus(status);
	}

	/**
	 * Despite the name, this overload animates, and it takes effect only when a controller is
	 * present.
	 */
	public void setMapStatus(c_2 status, int duration) {
		animateMapStatus(status, duration);
	}

	public void animateMapStatus(c_2 status, int duration) {
		// Without a controller the request is dropped, not queued.
		if (map().getController() != null) {
			map().animateMapStatus(status, duration);
		}
	}

	/** The map mode, restored when guidance stops. */
	public int getZoom() {
		return map().getMapMode();
	}

	public int getZoomLevel() {
		return map().getZoomLevel();
	}

	public int getScaleLevel() {
		return map().getZoomLevel();
	}

	public void setZoomLevel(float level) {
		map().setZoomLevel(level);
	}

	public void zoomIn() {
		// Steps up one level and clamps at 20: from 19 it goes to 20, and from 20 it stays at 20.
		map().setZoomLevel(Math.min(map().getZoomLevel() + 1, 20));
	}

	public void zoomOut() {
		// Steps down one level and clamps at 3: from 4 it goes to 3, and from 3 it stays at 3.
		map().setZoomLevel(Math.max(map().getZoomLevel() - 1, 3));
	}

	public double getMetersPerPixel() {
		return map().getScaleFactor();
	}

	public int getScreenWidth() {
		return map().getMapWidth();
	}

	/** Length (m) of the scale bar at a zoom level. */
	public static int getScaleDistance(int level) {
		return MapController.g(level);
	}

	public void refresh() {
		map().refreshMap();
	}

	/** Clears the layers the guidance drew on the map. */
	public void reset() {
		map().clearMap();
	}

	public void setMapMode(int mode) {
		map().setMapMode(mode);
	}

	public void setViewMode(int mode) {
		map().setMapMode(mode);
	}

	public void setMapStyle(int style) {
		map().setLayerIndex(style);
	}

	/** Map gestures move the map while enabled. */
	public void setEnabled(boolean enabled) {
		map().setMapDraggable(enabled);
	}

	/** The map animates its moves while guidance controls it. */
	public void setGuideControl(boolean on) {
		map().setMapAnimationEnabled(on);
	}

	public void setLayerEnabled(int layer, boolean enabled) {
		map().setLayerEnabledById(layer, enabled);
	}

	/** The route layers (3 and 4). */
	public void setLayerEnabled(boolean enabled) {
		// Both route layers always get the same state.
		setLayerEnabled(3, enabled);
		setLayerEnabled(4, enabled);
	}

	public void setLayerVisible(int layer, boolean visible) {
		// Hiding only disables the layer; showing also calls setLayerVisible after enabling it.
		map().setLayerEnabledById(layer, visible);
		if (visible) {
			map().setLayerVisible(layer);
		}
	}

	public void removeLayer(int layer) {
		// Layers are removed by the string form of their id, so layer 3 is removed as "3".
		map().removeLayer(String.valueOf(layer));
	}

	public void setTrafficDataEnabled(boolean enabled) {
		map().setTrafficEnabled(enabled);
	}

	public void setTrafficLayerVisible(boolean visible) {
		map().setTrafficEnabled(visible);
	}
}
