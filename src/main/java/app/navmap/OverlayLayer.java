/*
 * A single overlay, built on the first getInstance call from a drawable and the view MapViewHolder
 * holds at that moment. The view is captured once, so later setMapView calls do not affect it, and
 * it must be non-null before addToMap or removeFromMap runs. The listener gets key and tap
 * callbacks first, and a true result skips the superclass handling. addToMap removes an existing
 * entry before adding again.
 */
package app.navmap;

import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.map.d_2;
import com.evvonix.ooshopclient.R;
import app.resource.ResourceUtil;

public class OverlayLayer extends com.baidu.nplatform.comapi.map.b_2 {
	
	private OverlayTouchListener listener;
	private d_2 mapView;
	
	private OverlayLayer() {
		super(ResourceUtil.getResources().getDrawable(R.drawable.bg_refund_contains_frame), MapViewHolder.getInstance().getMapView());
		this.mapView = MapViewHolder.getInstance().getMapView();
	}
	
	private static class InstanceHolder {
		static final OverlayLayer INSTANCE = new OverlayLayer();
	}
	
	public static OverlayLayer getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	public void setListener(OverlayTouchListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final boolean a(int keyCode) {
	    // With no listener, or a listener that returns false, the key goes to the superclass.
	    if (this.listener != null && this.listener.onKey(keyCode)) {
	      return true;
	    }
	    return super.a(keyCode);
	}
	
	@Override
	public final boolean a(b_2 point, d_2 view) {
		if (this.listener != null && this.listener.onTap(point, view)) {
		      return true;
		}
		return super.a(point, view);
	}
	
	public OverlayTouchListener getListener() {
		return listener;
	}
	
	public interface OverlayTouchListener {
		public boolean onKey(int keyCode);
		public boolean onTap(b_2 point, d_2 view);
	}
	
	public void addToMap() {
		if (this.mapView.getOverlays().contains(this)) {
		    removeFromMap();
		}
		this.mapView.a(this);
	}
	
	public void removeFromMap() {
		if (this.mapView.getOverlays().contains(this)) {
		    this.mapView.b(this);
		}
	}
	
}
