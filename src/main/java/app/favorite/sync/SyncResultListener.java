/*
 * Receives a sync event code and its string; the router passes null as the string for events 3 to
 * 5.
 */
package app.favorite.sync;

public interface SyncResultListener {
    void onSyncResult(String result, int event);
}
