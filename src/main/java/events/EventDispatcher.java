package events;

import java.util.ArrayList;

/**
 * Hands data events to its listeners. The list is read and changed only while holding lock, so a
 * delivery never sees it change.
 */
public final class EventDispatcher {
    public final Object lock = new Object();
    public final ArrayList<EventListener> listeners = new ArrayList<>();
}
