package net.valsarex;

/**
 * The link of a network session to the server. While it is down, timer holds the next connect
 * attempt, which fireNow brings forward.
 */
public final class SessionConnection {
    public volatile boolean connected;
    public final SessionTimer timer;

    public SessionConnection(SessionTimer timer) {
        this.timer = timer;
    }
}
