// Stand-in for the navigation engine SDK: the map controller of one map view. It keeps the map
// status (zoom, centre in Mercator metres, rotation, overlook), the size, layer switches and
// drawing flags, converts between screen, Mercator and geographic points (1/100000 degree),
// and reports a finished animation to the view's listener. It holds no map data, so it finds
// no POI under a point. g(level) is the length of the scale bar at a zoom level.
package com.baidu.nplatform.comapi.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.nplatform.comapi.basestruct.Point;
import com.baidu.nplatform.comapi.basestruct.c_2;
import com.baidu.nplatform.comjni.tools.JNITools;

import java.util.HashMap;

public class MapController {
    private static final double R = 6378137.0;
    private final d_2 view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final c_2 status = new c_2();
    private final HashMap<Integer, Boolean> layers = new HashMap<>();
    private final HashMap<String, String> layerProps = new HashMap<>();
    private int width, height;
    private boolean building, draggable = true, animation = true, drawing = true, paused,
            rendering, released;

    MapController(d_2 view, int width, int height) {
        this.view = view;
        setSize(width, height);
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        status.g.a = 0;
        status.g.c = 0;
        status.g.b = width;
        status.g.d = height;
    }

    // status
    public c_2 g() {
        c_2 s = new c_2();
        copy(status, s);
        return s;
    }

    public void a(c_2 s) {
        copy(s, status);
        view.postInvalidate();
    }

    /** Sets the status and tells the listener that the animation finished after duration ms. */
    public void a(c_2 s, int duration) {
        a(s);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                i_2 l = view.getMapViewListener();
                if (l != null && !released) {
                    l.a();
                }
            }
        }, animation ? Math.max(duration, 0) : 0);
    }

    private static void copy(c_2 from, c_2 to) {
        to.a = from.a;
        to.b = from.b;
        to.c = from.c;
        to.d = from.d;
        to.e = from.e;
        to.i = from.i;
        to.j = from.j;
        to.g.a = from.g.a;
        to.g.b = from.g.b;
        to.g.c = from.g.c;
        to.g.d = from.g.d;
    }

    public void b(int mcX, int mcY) {
        status.d = mcX;
        status.e = mcY;
    }

    public void a(int overlook, int rotate, int xOffset) {
        status.c = overlook;
        status.b = rotate;
        status.i = xOffset;
    }

    public int h() {
        return (int) status.a;
    }

    private static final int[] SCALES = {2000000, 1000000, 500000, 200000, 100000, 50000, 25000,
            20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10};

    /** Length in metres of the scale bar at a zoom level (3 to 20). */
    public static int g(int level) {
        return SCALES[Math.max(3, Math.min(20, level)) - 3];
    }

    /** Metres per pixel at the current zoom level (1 at level 18). */
    public double j() {
        return Math.pow(2, 18 - status.a);
    }

    public int c() {
        return width;
    }

    public int d() {
        return height;
    }

    // conversions
    public boolean a(int x, int y, int[] mcX, int[] mcY) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        mcX[0] = (int) (status.d + (x - width / 2 - status.i) * j());
        mcY[0] = (int) (status.e - (y - height / 2 - status.j) * j());
        return true;
    }

    public com.baidu.nplatform.comapi.basestruct.b_2 c(int x, int y) {
        int[] mx = new int[1], my = new int[1];
        if (!a(x, y, mx, my)) {
            return null;
        }
        double lng = Math.toDegrees(mx[0] / R);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(my[0] / R)) - Math.PI / 2);
        return new com.baidu.nplatform.comapi.basestruct.b_2((int) Math.round(lng * 1e5), (int) Math.round(lat * 1e5));
    }

    public Point a(com.baidu.nplatform.comapi.basestruct.b_2 geo) {
        Bundle mc = JNITools.LL2MC(geo.b() / 1e5, geo.a() / 1e5);
        return new Point((int) ((mc.getInt("MCx") - status.d) / j() + width / 2 + status.i),
                (int) ((status.e - mc.getInt("MCy")) / j() + height / 2 + status.j));
    }

    /** The POI of a layer at a Mercator point: this map holds none. */
    public PoiItem b(int mcX, int mcY, int layer) {
        return null;
    }

    // gestures
    /** Double tap: zooms in one level. */
    public void e(MotionEvent event) {
        status.a = Math.min(status.a + 1, 20);
        view.postInvalidate();
    }

    /** Single tap: offers the point to the overlays, last added first. */
    public boolean d(MotionEvent event) {
        com.baidu.nplatform.comapi.basestruct.b_2 geo = c((int) event.getX(), (int) event.getY());
        for (int k = view.getOverlays().size() - 1; geo != null && k >= 0; k--) {
            if (view.getOverlays().get(k).a(geo, view)) {
                return true;
            }
        }
        return false;
    }

    /** Fling: moves the centre by a tenth of a second of the velocity. */
    public boolean a(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        if (!draggable) {
            return false;
        }
        status.d -= (int) (vx * 0.1 * j());
        status.e += (int) (vy * 0.1 * j());
        view.postInvalidate();
        return true;
    }

    // layers
    public boolean a(int layer, boolean on) {
        layers.put(layer, on);
        return true;
    }

    public boolean a(int layer, int item, boolean on) {
        layers.put(layer * 1000 + item, on);
        return true;
    }

    /** Redraws a layer. */
    public void e(int layer) {
        view.postInvalidate();
    }

    // Layer order, traffic, logo and style settings change nothing: this map draws no tiles.
    public void d(int index) {
    }

    public boolean a(String value, String param) {
        layerProps.put(value, param);
        return true;
    }

    public boolean a(String name) {
        return layerProps.remove(name) != null;
    }

    public boolean c(String name) {
        return layerProps.remove(name) != null;
    }

    public boolean k() {
        return layers.containsValue(Boolean.TRUE);
    }

    public boolean a(Bundle bundle, String value) {
        return bundle != null;
    }

    public boolean a(int x, int y, int width, int height, boolean enabled, Bitmap bitmap) {
        return bitmap != null;
    }

    public boolean a(int x, int y, int type, Bitmap bitmap) {
        return bitmap != null;
    }

    // switches
    public void e(boolean on) {
    }

    public void f(boolean on) {
        building = on;
    }

    public boolean z() {
        return building;
    }

    public void i(boolean on) {
    }

    public void c(boolean on) {
        draggable = on;
    }

    public boolean h(boolean on) {
        animation = on;
        return true;
    }

    public boolean g(boolean on) {
        return true;
    }

    public boolean b(String styleId) {
        return styleId != null;
    }

    public boolean d(String name) {
        return name != null;
    }

    /** Rotation and overlook are supported; the compass shows while either is set. */
    public boolean C() {
        return true;
    }

    public boolean D() {
        return true;
    }

    public boolean E() {
        return status.b != 0 || status.c != 0;
    }

    /** No indoor, satellite or heat-map data. */
    public boolean A() {
        return false;
    }

    public boolean x() {
        return false;
    }

    public boolean y() {
        return false;
    }

    /** Zoomed away from the default level. */
    public boolean v() {
        return status.a != 12.0f;
    }

    public String w() {
        return "stand-in";
    }

    // drawing
    public boolean l() {
        return !released;
    }

    public boolean B() {
        return rendering && drawing && !paused;
    }

    public void m() {
        view.postInvalidate();
    }

    public void p() {
        paused = true;
    }

    public void r() {
        paused = false;
        drawing = true;
    }

    public void q() {
        drawing = false;
    }

    public void s() {
        rendering = true;
    }

    public void t() {
        rendering = false;
    }

    public void u() {
        layers.clear();
        layerProps.clear();
        view.postInvalidate();
    }

    /** Releases the controller. */
    public void b() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
}
