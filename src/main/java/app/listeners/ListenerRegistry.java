package app.listeners;

import java.util.HashMap;

/**
 * The update listeners registered for one source, each with the value it registered with.
 */
public final class ListenerRegistry {

    public final HashMap<Object, Object> listeners = new HashMap<>();
    /** The listeners under the offer store's name: each key with the handle that removes it. */
    public final HashMap<Object, Object> subscriptions = listeners;

    /** Adds a listener that registers without a value; it stays until it is removed. */
    public void register(Object listener) {
        listeners.put(listener, null);
    }
}
