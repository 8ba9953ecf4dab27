/*
 * Turns favorite-sync messages with what 4199 into calls on a single SyncResultListener, adding
 * the owner's session token for events 1 and 2.
 */
package app.favorite.sync;

import android.os.Message;

class FavoriteEventRouter {
    private SyncResultListener listener;
    private FavoriteSyncManager owner = null;

    FavoriteEventRouter() {
        this.listener = null;
    }

    void detach() {
        this.owner = null;
    }

    public void dispatchMessage(Message msg) {
        // Events 1 and 2 read the token through owner, so attach must come before such events
        // arrive. Events 3 to 5 pass null. Any other arg1, a different what, or having no listener
        // drops the message.
        if (msg.what == 4199 && this.listener != null) {
            switch (msg.arg1) {
                case 1:
                case 2:
                    this.listener.onSyncResult(this.owner.getSessionToken(), msg.arg1);
                    return;
                case 3:
                case 4:
                case 5:
                    this.listener.onSyncResult(null, msg.arg1);
                    return;
                default:
                    return;
            }
        }
    }

    void attach(FavoriteSyncManager owner) {
        this.owner = owner;
    }

    /**
     * Holds one listener only; a later call replaces the earlier one.
     */
    public void setListener(SyncResultListener l) {
        this.listener = l;
    }

    public void clearListener() {
        this.listener = null;
    }
}
