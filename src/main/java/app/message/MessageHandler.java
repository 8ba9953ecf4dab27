/*
 * Abstract Handler bound to the main looper that collects, through observe calls made in a
 * subclass's registerMessages, the set of message ids it wants.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Engine message handler: registered with VMsg, it names the message ids it wants in
 * registerMessages and receives them on the main looper.
 */
public abstract class MessageHandler extends Handler {
    /**
     * LinkedHashSet keeps the order of observe calls and drops repeated ids.
     */
    private final Set<Integer> messages = new LinkedHashSet<>();

    public MessageHandler() {
        // Fixed to the main looper, so messages are handled on the UI thread whichever thread
        // builds the handler.
        super(Looper.getMainLooper());
    }

    public abstract void registerMessages();

    protected final void observe(int what) {
        messages.add(what);
    }

    public final Set<Integer> getMessages() {
        // The live set, not a copy; changes made through it affect this handler.
        return messages;
    }
}
