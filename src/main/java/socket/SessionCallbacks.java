package socket;

/**
 * Hears what happens to a server session's socket: opened, a message received, closed, failed,
 * and disconnected. ActionConsumer ids 10 to 14 call these on the main thread.
 */
public interface SessionCallbacks {
    void onOpened();

    void onMessageReceived();

    void onClosed();

    void onError();

    void onDisconnected();
}
