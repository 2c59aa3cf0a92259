package events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Holds the events waiting to be sent and hands them, all at once, to the sender on a flush.
 */
public final class EventFlusher {
    /** The events waiting to be sent, oldest first. */
    public static final ArrayList<Object> pending = new ArrayList<>();
    /** Takes the flushed events and the reason; while it is null, events stay queued. */
    public static BiConsumer<List<Object>, FlushReason> sender;

    private EventFlusher() {
    }

    public static void flush(FlushReason reason) {
        ArrayList<Object> batch;
        BiConsumer<List<Object>, FlushReason> target;
        synchronized (pending) {
            target = sender;
            if (target == null || pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        target.accept(batch, reason);
    }
}
