package app.navi;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.model.NaviProvider;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.b_2;

import app.navmap.MapManager;
import app.routeplan.RouteEventListener;
import app.routeplan.RoutePlanEvents;
import app.routeplan.RoutePlanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The navigation library's example: does the host's part and plans a route between two points.
 * mvn -B test -Dtest=NavExample -Dnav.from=39.9087,116.3975 -Dnav.to=39.9990,116.2755
 */
@RunWith(RobolectricTestRunner.class)
public class NavExample {

    /** Sets up the environment and the map view in a fresh Activity, as a host app does. */
    static Activity startHost() {
        // a device starts the SDK's provider with the app; Robolectric only on first use
        Robolectric.setupContentProvider(NaviProvider.class, NaviProvider.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NaviEnvironment.setSdcardPath(activity.getFilesDir().getAbsolutePath());
        NaviEnvironment.init(activity);
        NaviEnvironment.prepareDataFiles(activity);
        Bundle size = new Bundle();
        size.putInt(MapManager.ScreenKeys.SCREEN_WIDTH, NaviEnvironment.getScreenWidth());
        size.putInt(MapManager.ScreenKeys.SCREEN_HEIGHT, NaviEnvironment.getScreenHeight());
        activity.setContentView(MapManager.getInstance().createMapView(activity, size));
        RoutePlanner.getInstance().attach(activity);
        return activity;
    }

    /** A route node from "lat,lng" in degrees. */
    static RoutePlanNode node(String latLng, String name) {
        String[] p = latLng.split(",");
        b_2 point = new b_2((int) Math.round(Double.parseDouble(p[1].trim()) * 1e5),
                (int) Math.round(Double.parseDouble(p[0].trim()) * 1e5));
        return new RoutePlanNode(point, 0, name, latLng);
    }

    @Test
    public void planRoute() {
        startHost();
        RoutePlanner planner = RoutePlanner.getInstance();
        planner.addObserver(new RouteEventListener() {
            @Override
            public void onRouteSuccess() {
                System.out.println("route observer: onRouteSuccess");
            }

            @Override
            public void onRouteFail() {
                System.out.println("route observer: onRouteFail");
            }
        });
        planner.addListener((source, type, event, data) -> {
            if (data instanceof RoutePlanEvents.RoutePlanEventPayload) {
                RoutePlanEvents.RoutePlanEventPayload p = (RoutePlanEvents.RoutePlanEventPayload) data;
                System.out.println("planner event " + type + "/" + event + ": code " + p.code + ", " + p.message);
            } else if (data instanceof RoutePlanEvents.RoutePlanEventAction) {
                System.out.println("planner event " + type + "/" + event + ": prompt, confirmed");
                ((RoutePlanEvents.RoutePlanEventAction) data).callback.onClick(null);
            } else {
                System.out.println("planner event " + type + "/" + event);
            }
        });
        planner.planRoute(node(System.getProperty("nav.from", "39.9087,116.3975"), "start"),
                node(System.getProperty("nav.to", "39.9990,116.2755"), "destination"));
        ShadowLooper.idleMainLooper();

        Bundle route = new Bundle();
        if (planner.loadState(route)) {
            System.out.println("route: " + route.getInt("nodeCount") + " nodes, "
                    + route.getInt("totalDistance") + " m, " + route.getInt("totalTime") + " s");
        }
        for (RoutePlanNode n : planner.getRouteNodes()) {
            System.out.println("destination: " + n.mName + " " + n.mGeoPoint);
        }
        RoutePlanner.release();
        MapManager.destroyInstance();
    }
}
