/*
 * Acts as the host application for the navigation library inside Robolectric. startHost builds an
 * Activity, prepares the SDK environment and installs the map view, and the other helpers build
 * route nodes, start guidance, feed GPS fixes and read text from views. The three tests print
 * their results instead of asserting, and each releases the planner and map singletons at its end.
 * NavCoreTest and NavGuideTest reuse these helpers, so a change here changes their setup too.
 */
package app.navi;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.model.NaviProvider;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.map.d_2;
import com.evvonix.ooshopclient.R;

import app.navmap.MapManager;
import app.routeguide.NaviEventListener;
import app.routeguide.RouteGuide;
import app.routeplan.RouteEventListener;
import app.routeplan.RoutePlanEvents;
import app.routeplan.RoutePlanner;
import navi.settings.NaviSettings;
import navi.tts.TtsPlayerFacade;
import poisearch.PoiSearchManager;
import poisearch.PoiSearchTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The navigation library's example: does the host's part and plans a route between two points.
 * mvn -B test -Dtest=NavExample -Dnav.from=39.9087,116.3975 -Dnav.to=39.9990,116.2755
 * (planRoute plans and prints the route; guide also drives along it and prints the panels;
 * searchAndSpeak runs a POI search for -Dnav.poi and speaks a prompt)
 */
@RunWith(RobolectricTestRunner.class)
public class NavExample {

    /** Sets up the environment and the map view in a fresh Activity, as a host app does. */
    static Activity startHost() {
        // a device starts the SDK's provider with the app; Robolectric only on first use
        Robolectric.setupContentProvider(NaviProvider.class, NaviProvider.AUTHORITY);
        // setup() runs the Activity through create, start and resume, so it can take a content
        // view at once.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The sdcard path is set to the app's files directory before init and prepareDataFiles,
        // and that directory is where the data files then appear.
        NaviEnvironment.setSdcardPath(activity.getFilesDir().getAbsolutePath());
        NaviEnvironment.init(activity);
        NaviEnvironment.prepareDataFiles(activity);
        // The screen size reaches createMapView through a Bundle, so the map view is sized to the
        // screen.
        Bundle size = new Bundle();
        size.putInt(MapManager.ScreenKeys.SCREEN_WIDTH, NaviEnvironment.getScreenWidth());
        size.putInt(MapManager.ScreenKeys.SCREEN_HEIGHT, NaviEnvironment.getScreenHeight());
        activity.setContentView(MapManager.getInstance().createMapView(activity, size));
        RoutePlanner.getInstance().attach(activity);
        return activity;
    }

    /** A route node from "lat,lng" in degrees. */
    static RoutePlanNode node(String latLng, String name) {
        // Example: "39.9087,116.3975" splits into latitude 39.9087 and longitude 116.3975, each
        // scaled by 1e5 and rounded to 3990870 and 11639750, and b_2 receives the longitude value
        // first. Input without a comma throws ArrayIndexOutOfBoundsException, and a non-number
        // throws NumberFormatException.
        String[] p = latLng.split(",");
        b_2 point = new b_2((int) Math.round(Double.parseDouble(p[1].trim()) * 1e5),
                (int) Math.round(Double.parseDouble(p[0].trim()) * 1e5));
        return new RoutePlanNode(point, 0, name, latLng);
    }

    /**
     * After a route is planned: the guidance screen over the host's map view (GPS locate mode),
     * guidance started.
     */
    static RouteGuide startGuidance(Activity activity, NaviEventListener host) {
        // When the returned map view still has a parent, such as the host's content view, it is
        // detached first, because Android allows a view only one parent and adding it again would
        // throw.
        d_2 map = MapManager.getInstance().createMapView(activity, null);
        if (map.getParent() != null) {
            ((ViewGroup) map.getParent()).removeView(map);
        }
        Bundle args = new Bundle();
        args.putInt("locate_mode", 1);
        // The host callback is set before the view is built and guidance starts, so it can receive
        // the events they raise; the guide test passes null.
        RouteGuide guide = RouteGuide.getInstance();
        guide.setNavCallback(host);
        activity.setContentView(guide.createView(activity, args, map));
        guide.startNavigation();
        // the route popup shows 500 ms after the start
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return guide;
    }

    /** A GPS fix from the host's LocationManager at "lat,lng". */
    static void gpsFix(Activity activity, String latLng) {
        String[] p = latLng.split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(p[0].trim()));
        fix.setLongitude(Double.parseDouble(p[1].trim()));
        fix.setSpeed(11f);
        fix.setTime(System.currentTimeMillis());
        // fixes come a second apart, as the guidance asks for them
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The elapsed-realtime stamp is read after the one-second idle, so it matches the advanced
        // Robolectric clock.
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // simulateLocation hands the fix to the listeners registered with this LocationManager,
        // and the idle afterwards runs what they post to the main thread.
        shadowOf(lm).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text of a TextView by id; a missing id or a view of another type throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown in a view tree, joined by "|". */
    static String texts(android.view.View v) {
        // Hidden TextViews count as empty and empty results are skipped, so a group with visible
        // "A", hidden "B" and visible "C" gives "A|C"; a view that is neither a TextView nor a
        // group gives "".
        if (v instanceof TextView) {
            return v.isShown() ? ((TextView) v).getText().toString() : "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                String t = texts(((ViewGroup) v).getChildAt(k));
                if (!t.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : "|").append(t);
                }
            }
        }
        return sb.toString();
    }

    @Test
    public void guide() {
        Activity activity = startHost();
        String from = System.getProperty("nav.from", "39.9087,116.3975");
        String to = System.getProperty("nav.to", "39.9990,116.2755");
        // Net mode 1 plans without the online prompt, which would otherwise wait for a
        // confirmation that nothing gives here.
        NaviSettings.getInstance(activity).setRpNetMode(1);
        RoutePlanner.getInstance().planRoute(node(from, "start"), node(to, "destination"));
        ShadowLooper.idleMainLooper();
        startGuidance(activity, null);
        System.out.println("popup: " + texts(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()));
        String[] a = from.split(","), b = to.split(",");
        // Sends five fixes at f = 0, 0.25, 0.5, 0.75 and 1 along the straight line from start to
        // destination; with the defaults, the k = 2 fix is about 39.95385,116.3365.
        for (int k = 0; k <= 4; k++) {
            double f = k / 4.0;
            String at = (Double.parseDouble(a[0]) + f * (Double.parseDouble(b[0]) - Double.parseDouble(a[0]))) + ","
                    + (Double.parseDouble(a[1]) + f * (Double.parseDouble(b[1]) - Double.parseDouble(a[1])));
            gpsFix(activity, at);
            // getCreatedFromResId gives the id of the drawable resource behind the icon, and only
            // a positive id is turned into a resource name.
            int icon = shadowOf(((ImageView) activity.findViewById(R.color.viewfinder_mask)).getDrawable()).getCreatedFromResId();
            System.out.println("at " + at + ": next " + text(activity, R.color.header)
                    + (icon > 0 ? " (" + activity.getResources().getResourceEntryName(icon) + ")" : "")
                    + ", route left " + text(activity, R.color.colorProductPrice)
                    + " " + text(activity, R.color.abc_background_cache_hint_selector_material_light));
        }
        // Prints the latest dialog after the last fix, which is at the destination.
        System.out.println("dialog: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        RouteGuide.getInstance().stopNavigation();
        RoutePlanner.release();
        MapManager.destroyInstance();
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
        // Prompts are confirmed at once with a null view, so planning never waits on a dialog.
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
        // Idling the main looper runs the planning work posted there, so the result is in before
        // it is read.
        ShadowLooper.idleMainLooper();

        Bundle route = new Bundle();
        // A false return skips the summary line.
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

    @Test
    public void searchAndSpeak() throws Exception {
        startHost();
        // The three lists passed below run in parallel: one point, its name and its id together
        // make one cached favourite.
        PoiSearchManager search = PoiSearchManager.getInstance();
        // the stand-in engine searches only what the app cached: here a favourite
        search.searchByPointNames(new java.util.ArrayList<>(java.util.Arrays.asList(new b_2(11641790, 3990860))),
                new java.util.ArrayList<>(java.util.Arrays.asList("东单加油站")),
                new java.util.ArrayList<>(java.util.Arrays.asList("fav-1")));
        final boolean[] done = {false};
        search.addListener((source, type, event, data) -> {
            System.out.println("search listener: type " + type + ", event 0x" + Integer.toHexString(event));
            if (data instanceof PoiSearchTypes.SearchResult && ((PoiSearchTypes.SearchResult) data).results != null) {
                for (com.baidu.navisdk.model.datastruct.j_2 poi : ((PoiSearchTypes.SearchResult) data).results) {
                    System.out.println("  poi: " + poi.c + " at " + poi.g.b() + "," + poi.g.a());
                }
            }
            // Any event other than the start event ends the wait below, whether the search
            // succeeded or not.
            done[0] = event != PoiSearchTypes.EVENT_SEARCH_START;
        });
        search.startAsyncNameSearch(System.getProperty("nav.poi", "加油站"), 1, 10, 1);
        // Polls for up to 100 × 20 ms = 2 s, sleeping for work off the main thread and idling the
        // looper for what that work posts.
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        TtsPlayerFacade.init();
        System.out.println("playText: " + TtsPlayerFacade.playText("前方三百米到达东单加油站", 1)
                + ", status " + TtsPlayerFacade.getStatus());
        // Waits up to 50 × 20 ms = 1 s until two lines are logged under the ejTTS tag, then prints
        // every one of them.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("ejTTS").size() < 2; i++) {
            Thread.sleep(20); // the player speaks on its own thread
        }
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ejTTS")) {
            System.out.println("spoken: " + l.msg);
        }
        RoutePlanner.release();
        MapManager.destroyInstance();
    }
}
