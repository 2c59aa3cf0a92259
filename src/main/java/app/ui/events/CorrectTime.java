package app.ui.events;

/**
 * The correct time to show on the wrong-time screen: the server's time in epoch milliseconds and
 * the zone offset in milliseconds to show it in.
 */
public final class CorrectTime {
    public final long offset;
    public final Long time;

    public CorrectTime(long offset, Long time) {
        this.offset = offset;
        this.time = time;
    }
}
