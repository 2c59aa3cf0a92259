package app.clock;

/**
 * The source of the server's time signals; a server clock re-reads its offset on each event.
 */
public final class ClockHost {
    public final m60.m events;

    public ClockHost(m60.m events) {
        this.events = events;
    }
}
