package app.listeners;

import java.util.HashMap;

/**
 * The update listeners registered for one source, each with the value it registered with.
 */
public final class ListenerRegistry {

    public final HashMap<Object, Object> listeners = new HashMap<>();

    /** Adds a listener that registers without a value; it stays until it is removed. */
    public void register(Object listener) {
        listeners.put(listener, null);
    }
}
