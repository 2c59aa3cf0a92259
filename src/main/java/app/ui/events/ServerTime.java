package app.ui.events;

/**
 * The server's time: time in epoch milliseconds and offset, the server zone's raw offset from UTC
 * in milliseconds.
 */
public final class ServerTime {
    public final long time;
    public final long offset;

    public ServerTime(long time, long offset) {
        this.time = time;
        this.offset = offset;
    }
}
