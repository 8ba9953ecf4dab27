/*
 * Keeps one map view in a static field behind a lazily created singleton, so every caller sees the
 * last view set. OverlayLayer reads the view in its constructor, so setMapView must run first.
 * releaseMapView calls b() on the view's controller, then clears the field.
 */
package app.navmap;

import com.baidu.nplatform.comapi.map.MapController;
import com.baidu.nplatform.comapi.map.d_2;

public class MapViewHolder 
{
	private static d_2 mapView = null;
	
	public static MapViewHolder getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	static class InstanceHolder 
	{
		static final MapViewHolder INSTANCE = new MapViewHolder();
	}
	
	public void setMapView(d_2 mapView) {
		MapViewHolder.mapView = mapView;
	}
	
	public d_2 getMapView() {
		return mapView;
	}
	
	public void releaseMapView() {
		if (mapView != null) {
            if (mapView != null) {
                MapController controller = mapView.getController();
                if (controller != null) {
                	controller.b();
                }
            }
            mapView = null;
        }
	}
}
