/*
 * Adapter over MessageHandler: registerMessages is fixed to call onStart, and observeMessage gives
 * subclasses observe under that name.
 */
package app.search;

import app.message.MessageHandler;

/**
 * Engine message handler whose ids are named in onStart with observeMessage.
 */
public abstract class SearchMessageListener extends MessageHandler {
    public abstract void onStart();

    @Override
    public void registerMessages() {
        // onStart runs on every registerMessages call; repeated ids are absorbed by the set.
        onStart();
    }

    protected final void observeMessage(int what) {
        observe(what);
    }
}
