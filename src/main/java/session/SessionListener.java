package session;

/**
 * Told when a session has started.
 */
public interface SessionListener {
    void onStarted();
}
