package app.dispatch;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners an event source notifies. A listener's handle removes it from here when disposed.
 */
public final class Dispatcher {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
}
