/*
 * Starts NavExample's host under Robolectric and checks the navigation core it sets up. The tests
 * cover the data files copied at start and recopied after a broken copy, map animation, route
 * planning with its success and failure events, and the route node history. They also cover how
 * the net-mode setting decides whether planning stops at the online prompt. Listeners add strings
 * to the events list, which the tests compare, and tearDown releases the planner and map
 * singletons after each test.
 */
package app.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.t_2;

import app.guide.model.RoutePlanNodeStore;
import app.navmap.MapEventCodes;
import app.navmap.MapManager;
import app.routeplan.RouteEventListener;
import app.routeplan.RoutePlanEvents;
import app.routeplan.RoutePlanner;
import navi.settings.NaviSettings;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The navigation core as NavExample's host joins it. */
@RunWith(RobolectricTestRunner.class)
public class NavCoreTest {
    /**
     * Filled by the listeners that planner() and the map test add; JUnit makes a new test instance
     * for each test, so each test starts with an empty list.
     */
    private final ArrayList<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Releasing the singletons drops the listeners added in this test, so a later test's
        // planner does not report into an earlier test's list.
        RoutePlanner.release();
        MapManager.destroyInstance();
    }

    /** Records planner events ("type/event" or "code: message") and confirms prompts. */
    private RoutePlanner planner() {
        // A payload event is recorded as code and message, e.g. "10: The start and the destination
        // are too close.", and any other event as type and event, e.g. "2/8". The observer adds
        // "success" when a route is found.
        RoutePlanner planner = RoutePlanner.getInstance();
        planner.addListener((source, type, event, data) -> {
            if (data instanceof RoutePlanEvents.RoutePlanEventPayload) {
                RoutePlanEvents.RoutePlanEventPayload p = (RoutePlanEvents.RoutePlanEventPayload) data;
                events.add(p.code + ": " + p.message);
            } else {
                events.add(type + "/" + event);
            }
        });
        planner.addObserver(new RouteEventListener() {
            @Override
            public void onRouteSuccess() {
                events.add("success");
            }
        });
        return planner;
    }

    @Test
    public void initPreparesDataFiles() {
        Activity activity = NavExample.startHost();
        assertTrue(NaviEnvironment.getScreenWidth() > 0);
        File nmap = new File(activity.getFilesDir(), "nmap");
        assertTrue(new File(nmap, "ver.dat").isFile());
        assertTrue(new File(nmap, "cfg/a/navdaymapstyle.sty").isFile());
        assertTrue(new File(NaviEnvironment.getNaviRootDir(), "naviDataCfg.dat").isFile());
        assertTrue(new File(NaviEnvironment.getNaviRootDir(), "navi/pub/catalog.dat").isFile());
        // a copy that fails partway is done again at the next start
        File style = new File(nmap, "cfg/a/navdaymapstyle.sty");
        // Deleting ver.dat and the style, then putting a directory where the style file goes,
        // keeps the next copy from writing it; once that directory is removed, the following
        // prepareDataFiles still writes the style file.
        assertTrue(new File(nmap, "ver.dat").delete() && style.delete() && new File(style, "x").mkdirs());
        NaviEnvironment.prepareDataFiles(activity);
        assertTrue(new File(style, "x").delete() && style.delete());
        NaviEnvironment.prepareDataFiles(activity);
        assertTrue(style.isFile());
    }

    @Test
    public void mapViewAnimatesAndReports() {
        NavExample.startHost();
        MapManager map = MapManager.getInstance();
        // The map view is as wide as the screen width the environment reports.
        assertEquals(NaviEnvironment.getScreenWidth(), map.getMapWidth());
        map.addListener((source, type, event, data) -> events.add(type + "/" + event));
        map.animateToLatLng(11639750, 3990870);
        // 300 ms of main-looper time lets the animation run and post ANIMATION_FINISH, which the
        // listener records as "1/" plus the code.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(events.contains("1/" + MapEventCodes.MapCallbackEvents.ANIMATION_FINISH));
        // the centre now shows the point
        assertEquals(3990870, map.getLatLngAt(map.getMapWidth() / 2, map.getMapHeight() / 2).a(), 2);
    }

    @Test
    public void plansRouteAndReportsFailure() {
        NavExample.startHost();
        RoutePlanner planner = planner();
        // Clicks through any action a planner event carries, with a null view, so a prompt does
        // not halt planning.
        planner.addListener((source, type, event, data) -> {
            if (data instanceof RoutePlanEvents.RoutePlanEventAction) {
                ((RoutePlanEvents.RoutePlanEventAction) data).callback.onClick(null);
            }
        });
        planner.planRoute(NavExample.node("39.9087,116.3975", "a"), NavExample.node("39.9990,116.2755", "b"));
        // Success reaches the listeners through the main looper, so the looper is idled before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(events.toString(), events.contains("success"));
        Bundle route = new Bundle();
        // The three-argument assertEquals compares as doubles with a tolerance of 20, so any
        // totalDistance from 14435 to 14475 passes.
        assertTrue(planner.loadState(route));
        assertEquals(14455, route.getInt("totalDistance"), 20);
        // The first entry of getRouteNodes is the destination b, not the start.
        assertEquals("b", planner.getRouteNodes().get(0).mName);

        events.clear();
        // The points are 0.0001 degrees of latitude apart; the failure is reported at once,
        // without idling, and it is the only event recorded.
        planner.planRoute(NavExample.node("39.9087,116.3975", "a"), NavExample.node("39.9088,116.3975", "c"));
        assertEquals("[10: The start and the destination are too close.]", events.toString());
    }

    @Test
    public void storesRouteNodeHistory() {
        Activity activity = NavExample.startHost();
        RoutePlanNodeStore store = RoutePlanNodeStore.getInstance(activity);
        // Cleared first so nodes left by an earlier run do not change the counts.
        store.clearNodes();
        assertNotNull(store.saveNode(NavExample.node("39.9087,116.3975", "a")));
        store.saveNode(NavExample.node("39.9990,116.2755", "b"));
        store.saveNode(NavExample.node("39.9087,116.3975", "a"));
        ArrayList<RoutePlanNode> nodes = new ArrayList<>();
        // Three saves with a repeated a give two nodes, b first and then a; loadNodes returns how
        // many it put in the list, at most 5.
        assertEquals(2, store.loadNodes(nodes, 5));
        assertEquals("b", nodes.get(0).mName);
        assertEquals(11639750, nodes.get(1).mGeoPoint.b());
        store.clearNodes();
        assertEquals(0, store.loadNodes(nodes, 5));
    }

    @Test
    public void netModeSettingSkipsOnlinePrompt() {
        Activity activity = NavExample.startHost();
        NaviSettings settings = NaviSettings.getInstance(activity);
        t_2.a(activity).b("routeplan_show_online_dialog", true);
        RoutePlanner planner = planner();
        // With net mode 0 planning only reports 2/8 and, with no listener answering it, goes no
        // further.
        settings.setRpNetMode(0);
        planner.planRoute(NavExample.node("39.9087,116.3975", "a"), NavExample.node("39.9990,116.2755", "b"));
        assertEquals("[2/8]", events.toString());

        events.clear();
        // With net mode 1 the 2/8 event is not sent and planning goes on to success.
        settings.setRpNetMode(1);
        planner.planRoute(NavExample.node("39.9087,116.3975", "a"), NavExample.node("39.9990,116.2755", "b"));
        ShadowLooper.idleMainLooper();
        // Put back to 0 before the asserts, so the mode is restored even if one of them fails.
        settings.setRpNetMode(0);
        assertFalse(events.contains("2/8"));
        assertTrue(events.toString(), events.contains("success"));
    }
}
