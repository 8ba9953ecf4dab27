/*
 * Drives FavoriteSyncModel through the token saved by FavoriteSyncManager and records each
 * observer argument. After every save it idles the Robolectric main looper, so the posted work
 * runs before the asserts.
 */
package app.favorite.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoriteSyncModelTest {

    /** A saved token syncs and hands its session to the model; an empty one logs out (3). */
    @Test
    public void savedTokenSyncs() {
        FavoriteSyncModel model = FavoriteSyncModel.getInstance();
        ArrayList<Object> events = new ArrayList<>();
        // Each observer argument is recorded in order, so the list shows the sequence of reported
        // results.
        model.addObserver((o, arg) -> events.add(arg));

        assertTrue(FavoriteSyncManager.getInstance().saveBduss("token-1"));
        ShadowLooper.idleMainLooper();
        assertEquals("token-1", FavoriteSyncManager.getInstance().getBduss());
        assertNotNull(model.getLastResult());

        FavoriteSyncManager.getInstance().saveBduss("");
        ShadowLooper.idleMainLooper();
        // Exactly two events: 1 for the sync with token-1 and 3 for the empty token.
        assertEquals(Arrays.asList(1, 3), events);
        assertFalse(FavoriteSyncManager.getInstance().isLoggedIn());

        // a screen that destroys the model hands the results on to the next screen's model
        model.destroy();
        ArrayList<Object> next = new ArrayList<>();
        FavoriteSyncModel.getInstance().addObserver((o, arg) -> next.add(arg));
        FavoriteSyncManager.getInstance().saveBduss("token-2");
        ShadowLooper.idleMainLooper();
        // The new observer sees only the token-2 sync, not the earlier events.
        assertEquals(Arrays.asList(1), next);
    }
}
