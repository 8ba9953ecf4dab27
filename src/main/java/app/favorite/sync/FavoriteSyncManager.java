/*
 * Lazy singleton that owns a sync client, an event router and a message handler. init creates the
 * client and, unless its a() returns 0, calls c(), builds a router attached to this manager and
 * registers the handler through VMsg.a. Incoming 4199 messages then travel from the handler to the
 * router and on to the listener. destroy undoes these steps and drops the instance, so the next
 * getInstance builds fresh objects.
 */
package app.favorite.sync;

import com.baidu.navisdk.vi.VMsg;
import com.baidu.nplatform.comjni.map.syncclouddata.a_2;

import app.message.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteSyncManager {
    private static final String TAG = "Favorite";
    public static FavoriteSyncManager instance = null;
    FavoriteEventRouter eventRouter = null;
    private MessageHandler messageListener = null;
    private a_2 syncClient = null;

    private FavoriteSyncManager() {
    }

    /**
     * If init returns false, the instance is still kept with syncClient and eventRouter null.
     * Getters then return null or false, and addListener and clearListener do nothing.
     */
    public static FavoriteSyncManager getInstance() {
        if (instance == null) {
            instance = new FavoriteSyncManager();
            instance.init();
        }
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            if (instance.syncClient != null) {
                // The handler is unregistered and eventRouter is nulled before the client is
                // released. The router needs its owner for events 1 and 2, and the handler skips
                // dispatch once eventRouter is null, so no message reaches a detached router.
                if (instance.messageListener != null) {
                    VMsg.b(instance.messageListener);
                    instance.messageListener = null;
                }
                instance.eventRouter.detach();
                instance.eventRouter = null;
                instance.syncClient.b();
                instance.syncClient = null;
            }
            instance = null;
        }
    }

    private boolean init() {
        if (this.syncClient == null) {
            this.syncClient = new a_2();
            // A zero result drops the new client without calling b() and builds nothing else.
            if (this.syncClient.a() == 0) {
                this.syncClient = null;
                return false;
            }
            this.syncClient.c();
            // The router is created and attached before the handler is registered, so the first
            // 4199 message already finds a router with an owner.
            this.eventRouter = new FavoriteEventRouter();
            this.eventRouter.attach(this);
            this.messageListener = new FavoriteSyncHandler(this);
            VMsg.a(this.messageListener);
        }
        return true;
    }

    public void addListener(SyncResultListener l) {
        if (this.eventRouter != null) {
            this.eventRouter.setListener(l);
        }
    }

    public boolean saveBduss(String bduss) {
        if (this.syncClient != null) {
            try {
                // Example: saveBduss("abc") passes the string {"bduss":"abc"} to the client and
                // returns its result; with no client, or on a JSONException, the method returns
                // false.
                JSONObject objectJson = new JSONObject();
                objectJson.put("bduss", bduss);
                return this.syncClient.a(objectJson.toString());
            } catch (JSONException e) {
            }
        }
        return false;
    }

    public void clearListener() {
        if (this.eventRouter != null) {
            this.eventRouter.clearListener();
        }
    }

    public String getBduss() {
        if (this.syncClient == null) {
            return null;
        }
        // If the client's string is not valid JSON, this empty string is returned, and optString
        // also gives an empty string when the bduss key is absent, so null means only that there
        // is no client.
        String bduss = "";
        try {
            return new JSONObject(this.syncClient.d()).optString("bduss");
        } catch (JSONException e) {
            return bduss;
        }
    }

    public boolean isLoggedIn() {
        return this.syncClient != null && this.syncClient.f();
    }

    /**
     * Package-private so the router can attach the token to events 1 and 2.
     */
    String getSessionToken() {
        if (this.syncClient != null) {
            return this.syncClient.e();
        }
        return null;
    }
}
