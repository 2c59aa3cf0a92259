package crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import metadata.EventMetadata;

/**
 * Keeps the crash-report session: the id of the session open now, the flags written with its
 * reports, the handler of uncaught exceptions and the writer that stores events for the session.
 */
public final class CrashController {
    /** Handles uncaught exceptions; handlingException is set while it is writing one. */
    public static final class UncaughtHandler {
        public final AtomicBoolean handlingException = new AtomicBoolean(false);
    }

    /** Stores one event (a crash or a non-fatal error) for a session. */
    public interface SessionWriter {
        void persistEvent(Throwable exception, Thread thread, String type, EventMetadata metadata, boolean fatal);
    }

    public final SessionWriter sessionWriter;
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    public UncaughtHandler uncaughtHandler;
    /** Null while no session is open. */
    public String sessionId;

    public CrashController(SessionWriter sessionWriter) {
        this.sessionWriter = sessionWriter;
    }

    public void updateFlag(String key, boolean value) {
        flags.put(key, value);
    }

    public String currentSessionId() {
        return sessionId;
    }
}
