package eg;

import app.events.EventLog;
import java.util.ArrayDeque;

/**
 * The pending payment requests of a session, oldest first, holding at most capacity of them;
 * offer refuses a request while the queue is full. The payment flow keeps it as its event log.
 */
public final class Queue extends EventLog {
    public final int capacity;
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public Queue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized boolean offer(Object request) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addLast(request);
        return true;
    }

    /** Takes the oldest request, or null when there is none. */
    public synchronized Object poll() {
        return items.pollFirst();
    }
}
