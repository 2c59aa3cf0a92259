package app.session;

import java.util.UUID;

/**
 * Tracks the app's sessions for reporting: start begins the session of this app run (its id and start
 * time) unless one is running; the first session of the app run keeps its id as firstSessionId.
 */
public final class SessionTracker {
    public static volatile String sessionId;
    public static volatile String firstSessionId;
    public static volatile int sessionIndex = -1;
    public static volatile long startedAtMillis;

    private SessionTracker() {
    }

    public static synchronized void start() {
        if (sessionId != null) {
            return;
        }
        sessionId = UUID.randomUUID().toString().replace("-", "");
        if (firstSessionId == null) {
            firstSessionId = sessionId;
        }
        sessionIndex++;
        startedAtMillis = System.currentTimeMillis();
    }
}
