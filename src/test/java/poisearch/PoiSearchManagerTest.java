/*
 * Runs PoiSearchManager's name search on its worker thread under Robolectric. The test registers
 * points with names and ids, then starts a search and joins searchThread. It idles the main looper
 * so the listener gets the events posted there: a start event, then a SearchResult. The manager is
 * a shared singleton, so its points and listeners persist across calls.
 */
package poisearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchManagerTest {

    /** A name search runs on its worker; the listener gets start and success with the POI. */
    @Test
    public void nameSearchReachesListener() throws Exception {
        PoiSearchManager manager = PoiSearchManager.getInstance();
        // The three lists line up by index: each point has the name and id at the same position.
        manager.searchByPointNames(new ArrayList<>(Arrays.asList(new b_2(11640000, 3990000), new b_2(11630000, 3998000))),
                new ArrayList<>(Arrays.asList("东单加油站", "颐和园")), new ArrayList<>(Arrays.asList("u1", "u2")));
        ArrayList<Object> events = new ArrayList<>();
        manager.addListener((source, type, event, data) -> events.add(data));

        // A blank keyword is rejected with false and starts no worker, so it adds no events.
        assertFalse(manager.startAsyncNameSearch("  ", 1, 10, 1));
        assertTrue(manager.startAsyncNameSearch("加油站", 1, 10, 1));
        // Joining the worker and then idling the main looper delivers the callbacks the worker
        // posted.
        manager.searchThread.join();
        ShadowLooper.idleMainLooper();

        assertEquals(2, events.size());
        PoiSearchTypes.SearchResult result = (PoiSearchTypes.SearchResult) events.get(1);
        // Only 东单加油站 contains the keyword 加油站, so one of the two points matches.
        assertEquals(1, result.results.size());
        assertEquals("东单加油站", result.results.get(0).c);

        // a search cancelled after its worker reported does not answer for the next one
        assertTrue(manager.startAsyncNameSearch("加油站", 1, 10, 1));
        manager.searchThread.join();
        // The cancel comes after the worker finished but before its callbacks were delivered. The
        // last event is still the next search's result, whose payload is 颐和园.
        manager.cancelSearch();
        assertTrue(manager.startAsyncNameSearch("颐和园", 1, 10, 1));
        manager.searchThread.join();
        ShadowLooper.idleMainLooper();
        result = (PoiSearchTypes.SearchResult) events.get(events.size() - 1);
        assertEquals("颐和园", result.payload);
        assertEquals("颐和园", result.results.get(0).c);
    }
}
