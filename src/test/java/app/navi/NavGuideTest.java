/*
 * Tests guidance on a route planned from A to B. start() starts NavExample's host, sets net mode 1
 * so planning runs without the online prompt, and plans the route. It then idles the main looper
 * until planning is done and starts guidance with a listener that logs each host callback as a
 * string in host. The tests feed GPS fixes, engine messages posted with b_2.post, taps, broadcasts
 * and state-machine button keys, and check views, dialogs and that log. tearDown stops guidance
 * and releases the planner and map singletons after each test.
 */
package app.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.model.datastruct.e_2;
import com.baidu.navisdk.model.datastruct.k_2;
import com.baidu.nplatform.comjni.engine.b_2;
import com.evvonix.ooshopclient.R;

import app.control.GuideController;
import app.control.InformRefreshListener;
import app.guide.engine.GuideViewState;
import app.guide.mode.NaviLogger;
import app.guide.mode.StateTables;
import app.guide.model.GuideSettings;
import app.navmap.MapManager;
import app.routeguide.NaviEventListener;
import app.routeguide.RouteGuide;
import app.routeguide2.AssistIconRes;
import app.routeplan.RoutePlanner;
import navi.settings.NaviSettings;
import poisearch.PoiSearchManager;
import poisearch.PoiSearchTypes;
import solar.SunTimes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Guidance on a planned route, as NavExample's host starts it. */
@RunWith(RobolectricTestRunner.class)
public class NavGuideTest {
    /**
     * Coordinates are written "latitude,longitude"; NavCoreTest plans the same A to B with a total
     * distance of about 14455.
     */
    private static final String A = "39.9087,116.3975", B = "39.9990,116.2755";
    /**
     * Entries read "stop", "pause", "reset", "code N", "mode state object", "view mode", "gps ..."
     * or "nmea sentence".
     */
    private final ArrayList<String> host = new ArrayList<>();
    private Activity activity;

    private final NaviEventListener listener = new NaviEventListener() {
        public void onNaviStop() { host.add("stop"); }
        public void onCodeReceived(int code) { host.add("code " + code); }
        public void onModeSwitch(int state, Object object) { host.add("mode " + state + " " + object); }
        public void onGpsData(e_2 gps) { host.add("gps " + gps.b); }
        // Location data is not logged, so no test can see it.
        public void onLocationData(k_2 data) { }
        public void onNmeaSentence(String sentence) { host.add("nmea " + sentence); }
        public void onNaviPause() { host.add("pause"); }
        public void onViewModeChanged(int mode) { host.add("view " + mode); }
        public void onNaviReset() { host.add("reset"); }
    };

    private RouteGuide start() {
        activity = NavExample.startHost();
        // Net mode 1 lets planning run without stopping at the online prompt.
        NaviSettings.getInstance(activity).setRpNetMode(1);
        RoutePlanner.getInstance().planRoute(NavExample.node(A, "a"), NavExample.node(B, "b"));
        // Guidance needs the planned route, so planning is finished first.
        ShadowLooper.idleMainLooper();
        return NavExample.startGuidance(activity, listener);
    }

    @After
    public void tearDown() {
        // Some tests already stop guidance themselves, so this second stopNavigation has to be
        // harmless.
        RouteGuide.getInstance().stopNavigation();
        RoutePlanner.release();
        MapManager.destroyInstance();
    }

    /**
     * findViewsWithText matches any text containing the word, ignoring case, and only Buttons
     * among the matches are clicked; the looper is then idled so the click's results are in place.
     */
    private static void click(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button) {
                v.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsAndStopsGuidance() {
        RouteGuide guide = start();
        // More than 14000 remains at the start, in line with the route's total of about 14455.
        assertTrue(InformRefreshListener.getInstance().getDistance() > 14000);
        // This view exists only while guidance is on and is null once it has ended.
        assertEquals(View.VISIBLE, activity.findViewById(R.color.status_text).getVisibility());
        guide.pause();
        guide.resume();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Handing a landscape configuration to the guide switches guideMode to landscape.
        guide.handleConfigurationChange(landscape);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, GuideSettings.guideMode);
        // Taken now, while guidance runs, so the same old view can be checked after guidance ends.
        View close = activity.findViewById(R.id.bnav_rg_assist_view_close_btn);
        guide.handleBack();
        // Back opens the exit dialog; Exit ends guidance, which the host sees as "mode 1 1".
        click(ShadowDialog.getLatestDialog(), "Exit");
        assertTrue(host.toString(), host.contains("mode 1 1"));
        assertEquals(null, activity.findViewById(R.color.status_text));
        // the ended guidance's assist view no longer takes the engine's messages
        b_2.post(4142, 0, 0, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, close.getVisibility());

        // Guidance starts again on the route still planned, without planning anew.
        NavExample.startGuidance(activity, listener);
        assertTrue(activity.findViewById(R.color.status_text).isShown());
        guide.handleBack();
        Dialog warning = ShadowDialog.getLatestDialog();
        // The quit broadcast ends guidance and also closes the warning that the back key opened.
        activity.sendBroadcast(new Intent("com.baidu.navi.quitnavi"));
        ShadowLooper.idleMainLooper();
        assertEquals(null, activity.findViewById(R.color.status_text));
        assertFalse(warning.isShowing());
    }

    @Test
    public void panelsFollowTheGuidance() {
        start();
        // A fix part way along the route, after which the next-turn distance is given in
        // kilometres.
        NavExample.gpsFix(activity, "39.95,116.34");
        String next = NavExample.text(activity, R.color.header);
        assertTrue(next, next.endsWith("公里"));
        ImageView icon = activity.findViewById(R.color.viewfinder_mask);
        assertEquals(AssistIconRes.typeIconsPrimary[24], shadowOf(icon.getDrawable()).getCreatedFromResId());
        // a speed camera of 60 km/h from the engine
        b_2.post(GuideViewState.MSG_ASSIST_SHOW, 8, 60000, null);
        // The 8 sent with the message matches assistIcons[8], expected on the assist image below.
        ShadowLooper.idleMainLooper();
        ImageView assist = activity.findViewById(R.id.bnav_assist_circle_progress_img_lighnavi_0);
        assertEquals(View.VISIBLE, assist.getVisibility());
        assertEquals(AssistIconRes.assistIcons[8], shadowOf(assist.getDrawable()).getCreatedFromResId());
        // holding zoom-in steps the map in every 90 ms until it is let go
        View zoomIn = activity.findViewById(R.color.abc_primary_text_material_dark);
        int level = MapManager.getInstance().getZoomLevel();
        // Held from 0 to 200 ms; level + 2 means two steps fit in that time, e.g. at 90 and 180
        // ms.
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(level + 2, MapManager.getInstance().getZoomLevel());
        // fullview and back through the state machine
        NaviLogger.getInstance().log(StateTables.ButtonKeys.buttonFullview);
        assertEquals("Fullview", NaviLogger.getInstance().getCurrentState());
        // The click leaves Fullview for Car3D, and the host sees view 2 on the way and view 1
        // last.
        activity.findViewById(R.color.abc_secondary_text_material_dark).performClick();
        assertEquals("Car3D", NaviLogger.getInstance().getCurrentState());
        assertTrue(host.toString(), host.contains("view 2") && host.get(host.size() - 1).equals("view 1"));
        // HUD, then the side view (search around) until back
        NaviLogger.getInstance().log(StateTables.ButtonKeys.buttonHud);
        assertTrue(NavExample.texts(activity.getWindow().getDecorView()).contains("Heading north"));
        // Back leaves the HUD, then the space search key opens the search side view.
        NaviLogger.getInstance().log(StateTables.ButtonKeys.buttonBack);
        NaviLogger.getInstance().log(StateTables.ButtonKeys.menuSpaceSearch);
        assertTrue(activity.findViewById(R.color.color_data_request).isShown());
        // Back closes the side view and returns the state machine to Car3D.
        RouteGuide.getInstance().handleBack();
        assertEquals("Car3D", NaviLogger.getInstance().getCurrentState());
        assertEquals(null, activity.findViewById(R.color.color_data_request));
        // arrival: the countdown dialog ends guidance after 5 s
        NavExample.gpsFix(activity, B);
        assertTrue(NavExample.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("arrived"));
        // The looper runs the full 5 s so that the countdown can fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(host.toString(), host.contains("mode 1 1"));
    }

    /**
     * Night style shows road names in white (0xffffffff) and day style in -11775138, as the tests
     * below expect.
     */
    private int roadNameColor() {
        return ((TextView) activity.findViewById(R.color.colorMainTextPress)).getCurrentTextColor();
    }

    @Test
    public void dayAndNightFollowSettingOrSun() {
        // Set before start() so the guidance view is built with it: mode 3 gives the night colour,
        // mode 2 the day colour.
        NaviSettings.getInstance(RuntimeEnvironment.getApplication()).setDayNightMode(3);
        start();
        assertEquals(0xffffffff, roadNameColor());
        // Guidance is stopped before each change so that the next start builds a new view with the
        // new mode.
        RouteGuide.getInstance().stopNavigation();
        NaviSettings.getInstance(activity).setDayNightMode(2);
        start();
        assertEquals(-11775138, roadNameColor());
        RouteGuide.getInstance().stopNavigation();

        NaviSettings.getInstance(activity).setDayNightMode(1);
        start();
        // In mode 1 the expected style comes from the sun at A in GMT+8. With sunrise 5:30 (330)
        // and sunset 19:00 (1140), a time of 12:00 (720) counts as day; sunset itself already
        // counts as night.
        SunTimes.SunriseSunset sun = SunTimes.getInstance().calculate(39.9087, 116.3975);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        boolean day = minute >= sun.getSunriseHour() * 60 + sun.getSunriseMinute()
                && minute < sun.getSunsetHour() * 60 + sun.getSunsetMinute();
        assertEquals(day ? -11775138 : 0xffffffff, roadNameColor());
    }

    @Test
    public void automaticModeStartsAtNightInNightStyle() {
        NaviSettings.getInstance(RuntimeEnvironment.getApplication()).setDayNightMode(1);
        // a route where it is about midnight now
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Places the route where local sun time is about midnight, at 15 degrees per hour: at 0
        // UTC, 540 % 360 - 180 = 0; at 6 UTC, 450 % 360 - 180 = -90; at 23 UTC, 195 - 180 = 15.
        // Adding 540 keeps the value positive before %.
        double lng = (540 - 15 * utc.get(Calendar.HOUR_OF_DAY)) % 360 - 180;
        activity = NavExample.startHost();
        NaviSettings.getInstance(activity).setRpNetMode(1);
        // Start and end lie near the equator, 0.1 degrees of latitude apart.
        RoutePlanner.getInstance().planRoute(NavExample.node("1," + lng, "a"), NavExample.node("1.1," + lng, "b"));
        ShadowLooper.idleMainLooper();
        // The guidance view is built by hand here; the map view is first taken out of its parent
        // because Android lets a view have only one parent.
        com.baidu.nplatform.comapi.map.d_2 map = MapManager.getInstance().createMapView(activity, null);
        ((ViewGroup) map.getParent()).removeView(map);
        activity.setContentView(RouteGuide.getInstance().createView(activity, new Bundle(), map));
        // before the sensor's first check
        assertEquals(0xffffffff, roadNameColor());
    }

    @Test
    public void leavingTheRouteBringsANewRoute() {
        start();
        NavExample.gpsFix(activity, "39.95,116.40");
        // A fix off the route makes guidance pause and then reset, in that order.
        assertTrue(host.toString(), host.indexOf("pause") >= 0 && host.indexOf("reset") > host.indexOf("pause"));
        NavExample.gpsFix(activity, B);
        // Reaching B stops guidance.
        assertTrue(host.toString(), host.contains("stop"));
        LocationManager lm = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // Switching the GPS provider off is reported to the host as "code 0".
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        assertTrue(host.toString(), host.contains("code 0"));
    }

    @Test
    public void searchAroundFindsCachedPoi() throws Exception {
        start();
        // a favourite 300 m north of the car, another 20 km south
        PoiSearchManager.getInstance().searchByPointNames(new ArrayList<>(Arrays.asList(new com.baidu.nplatform.comapi.basestruct.b_2(11639750, 3991140),
                new com.baidu.nplatform.comapi.basestruct.b_2(11639750, 3973140))),
                new ArrayList<>(Arrays.asList("加油站", "停车场")), new ArrayList<>(Arrays.asList("fav-2", "fav-3")));
        ArrayList<Integer> found = new ArrayList<>();
        // Each successful space catalogue search adds its result count, so found holds one number
        // per search.
        PoiSearchManager.getInstance().addListener((source, type, event, data) -> {
            if (type == PoiSearchTypes.SEARCH_SPACE_CATALOG && event == PoiSearchTypes.EVENT_SEARCH_SUCCESS) {
                found.add(((PoiSearchTypes.SearchResult) data).results.size());
            }
        });
        NaviLogger.getInstance().log(StateTables.ButtonKeys.menuSpaceSearch);
        // The first category finds only the favourite 300 m north, so found is [1] and no toast is
        // shown.
        activity.findViewById(R.color.color_data_request).performClick();
        Dialog loading = waitClosed(ShadowDialog.getLatestDialog());
        assertFalse(loading.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(1), found);
        // the fourth category searches 60 km around: both favourites and the first search's result
        activity.findViewById(R.color.result_view).performClick();
        waitClosed(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(1, 3), found);
    }

    /** Runs the main looper until the search's loading dialog closes (2 s at most). */
    private static Dialog waitClosed(Dialog loading) throws InterruptedException {
        // Up to 100 rounds with a 20 ms sleep each; the dialog is returned whether or not it
        // closed, for the caller to assert on.
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return loading;
    }

    @Test
    public void gpsAndPhoneCallsDuringGuidance() {
        start();
        NavExample.gpsFix(activity, "39.95,116.34");
        assertTrue(host.toString(), host.contains("gps 39.95"));
        assertEquals(3995000, GuideController.getInstance().getCurrentPosition().a());
        LocationManager lm = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // An NMEA sentence from the location manager reaches the host unchanged.
        shadowOf(lm).simulateNmeaMessage("$GPGGA,1", 1L);
        ShadowLooper.idleMainLooper();
        assertTrue(host.toString(), host.contains("nmea $GPGGA,1"));

        AudioManager audio = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        // Music volume is 7 before the call; ringing mutes it to 0, and within 2 s of the line
        // going idle it is back at 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        activity.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        ShadowLooper.idleMainLooper();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // With GPS off, resuming guidance shows a GPS warning, and stopping guidance closes it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        RouteGuide.getInstance().resume();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(NavExample.texts(warning.getWindow().getDecorView()).contains("GPS is off"));
        RouteGuide.getInstance().stopNavigation();
        assertFalse(warning.isShowing());
    }
}
