package events;

/**
 * Posted when the transport to the server is established; time is the wall clock in
 * milliseconds at that moment.
 */
public final class TransportConnectedEvent {
    public final long time;

    public TransportConnectedEvent(long time) {
        this.time = time;
    }
}
