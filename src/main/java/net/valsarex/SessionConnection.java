package net.valsarex;

/**
 * The link of a network session to the server. While it is down, timer holds the next connect
 * attempt, which fireNow brings forward.
 */
public final class SessionConnection {
    /** Whether the app keeps a connection to the server: set once it starts connecting. */
    public volatile boolean connected;
    public final SessionTimer timer;

    public SessionConnection(SessionTimer timer) {
        this.timer = timer;
    }
}
