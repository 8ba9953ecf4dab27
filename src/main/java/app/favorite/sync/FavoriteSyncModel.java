/*
 * Singleton Observable that registers itself as the sync manager's listener when first created and
 * rebroadcasts each sync event to its observers as an Integer. Events 1 and 2 also store the
 * string that comes with them, which getLastResult returns; other events leave the stored value
 * unchanged.
 */
package app.favorite.sync;

import com.baidu.navisdk.util.common.m_2;

import java.util.Observable;

public class FavoriteSyncModel extends Observable implements SyncResultListener {
    private static final String TAG = "Favorite";
    private static FavoriteSyncModel instance = null;
    private String lastResult;

    private FavoriteSyncModel() {
        m_2.a(TAG, "SyncModel registerListener");
        // The router holds one listener, so this replaces any listener set earlier, and
        // getInstance creates the manager if none exists yet.
        FavoriteSyncManager.getInstance().addListener(this);
    }

    public static FavoriteSyncModel getInstance() {
        if (instance == null) {
            instance = new FavoriteSyncModel();
        }
        return instance;
    }

    @Override
    public void onSyncResult(String msg, int iEvent) {
        m_2.a(TAG, "onGetSyncDataResult result:" + msg + "iEvent:" + iEvent);
        switch (iEvent) {
            case 1:
            case 2:
                this.lastResult = msg;
                break;
        }
        // Observable ignores notifyObservers unless setChanged has been called first, so every
        // event, including those outside 1 and 2, reaches the observers.
        setChanged();
        if (hasChanged()) {
            m_2.a(TAG, "haschanged");
            notifyObservers(Integer.valueOf(iEvent));
            clearChanged();
        }
    }

    /**
     * The singleton is released, so a later getInstance creates a new instance that registers
     * with the manager again.
     */
    public void destroy() {
        m_2.a(TAG, "destroy removeListener");
        deleteObservers();
        // clearListener empties the manager's single slot whichever listener holds it, and
        // getInstance here builds a new manager if the old one was already destroyed.
        FavoriteSyncManager.getInstance().clearListener();
        instance = null;
    }

    public String getLastResult() {
        return this.lastResult;
    }
}
