/*
 * Message handler that observes id 4199 and forwards those messages to the manager's event router,
 * skipping them once destroy has cleared the router.
 */
package app.favorite.sync;

import android.os.Message;

import app.message.MessageHandler;

class FavoriteSyncHandler extends MessageHandler {
    final FavoriteSyncManager manager;

    FavoriteSyncHandler(FavoriteSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void registerMessages() {
        observe(4199);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4199:
                if (this.manager.eventRouter != null) {
                    this.manager.eventRouter.dispatchMessage(msg);
                    // super.handleMessage runs only after a successful hand-off; other ids, or a
                    // null router, return without it.
                    super.handleMessage(msg);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
