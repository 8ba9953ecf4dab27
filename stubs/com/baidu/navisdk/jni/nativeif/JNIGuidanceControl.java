// Stand-in for the navigation engine SDK: the guidance engine. It plans a route through the
// start and destinations it was given (straight legs between them, driven at an average
// 40 km/h), answers with engine message 4099 (arg1 0 = success) and 4097 (route layer
// changed), and keeps the guidance state. While guiding, each position fix moves the car along
// the route: it answers 4100 (guide info changed: GetSimpleMapInfo has the next route node and
// the distances), 4101 (arg1 metres, arg2 seconds left), and 4110 (destination alert, arg1 5)
// with 4109 once the destination is reached (within 30 m). A fix more than 200 m off the current
// leg starts a deviation (4111): it re-plans from the car through the remaining nodes and answers
// 4112 (new route) and 4097. While guiding it watches the host's GPS provider and answers 4113
// (GPS status, arg1 1 on, 0 off) and 4114 when it is switched on or off. It has no road data,
// junction images or voice, so those queries answer false; settings it does not use are accepted
// and ignored.
package com.baidu.navisdk.jni.nativeif;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.h_2;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method here runs in Java and keeps its state in static fields shared by all instances,
 * whatever id is passed, whereas in the SDK these methods are native calls into the engine
 * library.
 */
public class JNIGuidanceControl {
    /**
     * Every time in this stub comes from the fixed 40 km/h (about 11.1 m/s): 10 000 m gives
     * round(900.0) = 900 s. The SDK's engine instead estimates times from the roads it routes
     * along.
     */
    private static final double SPEED = 40 / 3.6;
    private static b_2 start;
    private static final ArrayList<b_2> dests = new ArrayList<>();
    private static ArrayList<b_2> route;
    private static int routeDistance, requestId, locateMode = 1;
    private static boolean browse, guiding, paused, arrived;
    private static int leg;
    private static b_2 car;

    // route planning
    public boolean SetStartPos(int id, int x, int y) {
        synchronized (JNIGuidanceControl.class) {
            start = new b_2(x, y);
            return start.c();
        }
    }

    public boolean SetDestsPos(int id, ArrayList<b_2> points) {
        synchronized (JNIGuidanceControl.class) {
            dests.clear();
            for (b_2 p : points) {
                if (p == null || !p.c()) {
                    dests.clear();
                    return false;
                }
                dests.add(p);
            }
            return !dests.isEmpty();
        }
    }

    public boolean SetDestsPosNav(int id, ArrayList<RoutePlanNode> nodes) {
        ArrayList<b_2> points = new ArrayList<>();
        for (RoutePlanNode n : nodes) {
            points.add(n == null ? null : n.mGeoPoint);
        }
        return SetDestsPos(id, points);
    }

    /** Plans start → destinations; returns the request id, or -1 without start or destination. */
    public int CalcRoute(int id, int mode, boolean realgyd, h_2 params) {
        synchronized (JNIGuidanceControl.class) {
            if (start == null || !start.c() || dests.isEmpty()) {
                return -1;
            }
            plan(start, dests);
            requestId++;
        }
        com.baidu.nplatform.comjni.engine.b_2.post(4099, 0, 0, null);
        com.baidu.nplatform.comjni.engine.b_2.post(4097, 0, 0, null);
        return requestId;
    }

    /** The route: straight legs from the first point through the others; the car at the first. */
    private static void plan(b_2 from, List<b_2> points) {
        route = new ArrayList<>();
        route.add(from);
        route.addAll(points);
        routeDistance = 0;
        for (int k = 1; k < route.size(); k++) {
            b_2 p = route.get(k - 1), q = route.get(k);
            routeDistance += (int) Math.round(RoutePlanUtil.b(p.b() * 10, p.a() * 10, q.b() * 10, q.a() * 10));
        }
        car = from;
        leg = 1;
        arrived = false;
    }

    public void CancelCalcRoute(int id, int request) {
        com.baidu.nplatform.comjni.engine.b_2.cancel(4099);
    }

    public boolean GetRouteResult(int id, int index, Bundle out) {
        return index >= 0 && GetRouteData(id, out);
    }

    /** Route summary: distance (m), time (s), node count, node longitudes and latitudes. */
    public boolean GetRouteData(int id, Bundle out) {
        synchronized (JNIGuidanceControl.class) {
            if (route == null || out == null) {
                return false;
            }
            int[] x = new int[route.size()], y = new int[route.size()];
            for (int k = 0; k < route.size(); k++) {
                x[k] = route.get(k).b();
                y[k] = route.get(k).a();
            }
            out.putInt("totalDistance", routeDistance);
            out.putInt("totalTime", (int) Math.round(routeDistance / SPEED));
            out.putInt("nodeCount", route.size());
            out.putIntArray("nodeX", x);
            out.putIntArray("nodeY", y);
            return true;
        }
    }

    public boolean SelectRoute(int id, int index) {
        return index == 0 && route != null;
    }

    public boolean RefreshRoute(int id) {
        return route != null;
    }

    public boolean RemoveRoute(int id) {
        synchronized (JNIGuidanceControl.class) {
            route = null;
            guiding = false;
            return true;
        }
    }

    public boolean GetDestsRemained(int id, int[] remain) {
        if (route == null) {
            return false;
        }
        remain[0] = route.size() - 1;
        return true;
    }

    public boolean ZoomToRouteBound(int id) {
        return route != null;
    }

    public boolean ZoomToRouteNodeBound(int id, int index) {
        return route != null && index >= 0 && index < route.size();
    }

    public void ZoomToFullView(int id, int level) {
    }

    public boolean SetStartPosFromFile(int id, String path) {
        return false;
    }

    public boolean SetDestsPosFromFile(int id, String path) {
        return false;
    }

    public boolean GetLackOfData(int id, boolean[] lack) {
        return false;
    }

    public boolean GetAvoidInfo(int id) {
        return false;
    }

    public String GetAvoidTips(int id) {
        return null;
    }

    public boolean GetRouteTollMode(int id, int index) {
        return false;
    }

    // guidance
    public boolean StartRouteGuide(int id) {
        guiding = route != null;
        paused = false;
        if (guiding) {
            reportProgress();
            gps().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsWatch, Looper.getMainLooper());
        }
        return guiding;
    }

    public boolean StopRouteGuide(int id) {
        guiding = false;
        gps().removeUpdates(gpsWatch);
        return true;
    }

    private static LocationManager gps() {
        return (LocationManager) com.baidu.navisdk.b_2.a().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The GPS provider switched on or off. */
    private static final LocationListener gpsWatch = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            com.baidu.nplatform.comjni.engine.b_2.post(4113, 1, 0, null);
            com.baidu.nplatform.comjni.engine.b_2.post(4114, 0, 0, null);
        }

        @Override
        public void onProviderDisabled(String provider) {
            com.baidu.nplatform.comjni.engine.b_2.post(4113, 0, 0, null);
            com.baidu.nplatform.comjni.engine.b_2.post(4114, 0, 0, null);
        }
    };

    public boolean PauseRouteGuide(int id) {
        paused = guiding;
        return guiding;
    }

    public boolean ResumeRouteGuide(int id) {
        paused = false;
        return guiding;
    }

    public boolean StartRouteCruise(int id) {
        return true;
    }

    public boolean StopRouteCruise(int id) {
        return true;
    }

    public boolean SetBrowseStatus(int id, boolean on) {
        browse = on;
        return true;
    }

    public boolean IsBrowseStatus(int id) {
        return browse;
    }

    public boolean SetLocateMode(int id, int mode) {
        locateMode = mode;
        return true;
    }

    public int GetLocateMode(int id) {
        return locateMode;
    }

    /** A position fix moves the car; far off the current leg the route is planned again from it. */
    public boolean TriggerGPSDataChange(int id, int dataType, int locType, float direction, float speed, float x, float y) {
        car = new b_2((int) x, (int) y);
        if (guiding && !paused && !arrived) {
            boolean off;
            synchronized (JNIGuidanceControl.class) {
                while (leg < route.size() && distance(car, route.get(leg)) < 30) {
                    leg++;
                }
                arrived = leg == route.size();
                off = !arrived && offLeg(car, route.get(leg - 1), route.get(leg)) > 200;
                if (off) {
                    plan(car, new ArrayList<>(route.subList(leg, route.size())));
                }
            }
            if (off) {
                com.baidu.nplatform.comjni.engine.b_2.post(4111, 0, 0, null);
                com.baidu.nplatform.comjni.engine.b_2.post(4112, 0, 0, null);
                com.baidu.nplatform.comjni.engine.b_2.post(4097, 0, 0, null);
            }
            reportProgress();
        }
        return true;
    }

    private static double distance(b_2 p, b_2 q) {
        return RoutePlanUtil.b(p.b() * 10, p.a() * 10, q.b() * 10, q.a() * 10);
    }

    /** Metres from p to the leg a-b (flat around p; 1/100000 degree of latitude is 1.11 m). */
    private static double offLeg(b_2 p, b_2 a, b_2 b) {
        double k = Math.cos(Math.toRadians(p.a() / 1e5));
        double ax = (a.b() - p.b()) * k, ay = a.a() - p.a(), dx = (b.b() - a.b()) * k, dy = b.a() - a.a();
        double t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
        return Math.hypot(ax + t * dx, ay + t * dy) * 1.11195;
    }

    private void reportProgress() {
        if (arrived) {
            com.baidu.nplatform.comjni.engine.b_2.post(4110, 5, 0, null);
            com.baidu.nplatform.comjni.engine.b_2.post(4109, 0, 0, null);
            return;
        }
        Bundle info = new Bundle();
        if (GetSimpleMapInfo(0, info)) {
            com.baidu.nplatform.comjni.engine.b_2.post(4100, 0, 0, null);
            com.baidu.nplatform.comjni.engine.b_2.post(4101, info.getInt("route_remain_dist"),
                    info.getInt("route_remain_time"), null);
        }
    }

    public boolean GetCarPoint(int id, int[] x, int[] y) {
        if (car == null) {
            return false;
        }
        x[0] = car.b();
        y[0] = car.a();
        return true;
    }

    public boolean ManualPlaySound(int id) {
        return guiding && !paused;
    }

    public double GetCarRotateAngle(int id) {
        return 0;
    }

    public int GetAssistRemainDist(int id) {
        return 0;
    }

    /**
     * The next route node: remain_dist (m) to it, start_dist (m) of the leg, icon_name (a via
     * point or the destination), next_node, and route_remain_dist (m) / route_remain_time (s).
     */
    public boolean GetSimpleMapInfo(int id, Bundle out) {
        synchronized (JNIGuidanceControl.class) {
            if (route == null || arrived || car == null) {
                return false;
            }
            int remain = (int) Math.round(distance(car, route.get(leg)));
            double rest = remain;
            for (int k = leg + 1; k < route.size(); k++) {
                rest += distance(route.get(k - 1), route.get(k));
            }
            out.putInt("remain_dist", remain);
            out.putInt("start_dist", (int) Math.round(distance(route.get(leg - 1), route.get(leg))));
            out.putString("icon_name", leg == route.size() - 1 ? "turn_dest" : "turn_via_" + Math.min(leg, 4));
            out.putInt("next_node", leg);
            out.putInt("route_remain_dist", (int) Math.round(rest));
            out.putInt("route_remain_time", (int) Math.round(rest / SPEED));
            return true;
        }
    }

    // guidance data this engine does not have

    public boolean GetCurRoadName(int id, Bundle out) {
        return false;
    }

    public boolean GetRasterExpandMapInfo(int id, Bundle out) {
        return false;
    }

    public byte[] GetRasterExpandMapImage(int id, String name, int type) {
        return null;
    }

    public boolean GetDirectBoardInfo(int id, Bundle out) {
        return false;
    }

    public boolean GetVectorExpandMapInfo(int id, Bundle out) {
        return false;
    }

    public boolean GetHUDData(int id, Bundle out) {
        return false;
    }

    public boolean GetVehicleInfo(int id, Bundle out) {
        return false;
    }

    public boolean IsImageInResPack(int id, String name) {
        return false;
    }

    // settings
    public void UpdateSensor(int id, double x, double y, double z, double a, double b, double c) {
    }

    public void SetRasterExpandMapPath(int id, String path) {
    }

    public void setHUDEnabled(int id, boolean on) {
    }

    public void SetFullViewState(int id, boolean on) {
    }

    public boolean SetGuidanceSpeed(int id, int speed) {
        return true;
    }

    public boolean SetGpsTrackFile(int id, String path) {
        return false;
    }

    public void SetOverspeedSpeak(int id, boolean on) {
    }

    public void SetOtherCameraSpeak(int id, boolean on) {
    }

    public void SetStraightSpeak(int id, boolean on) {
    }

    public boolean SetRotateMode(int id, int mode) {
        return true;
    }

    public boolean SetRoutePlanStatistcsUrl(int id, String url) {
        return true;
    }

    public void EnableRoadCondition(int id, boolean on) {
    }

    public boolean SetUserMapScale(int id, int scale) {
        return true;
    }

    public void SetTrackData(int id, Bundle data) {
    }

    public void SetRouteSpec(int id, boolean on) {
    }

    public void SetCalcRouteNetMode(int id, int mode) {
    }

    public boolean SetNaviPVStat(int id, boolean on) {
        return true;
    }

    public void SetVoiceMode(int id, int mode) {
    }

    public boolean SetCruiseSetting(int id, Bundle setting) {
        return true;
    }

    public boolean SetIsMrslRoute(int id, boolean on, String param) {
        return true;
    }
}
