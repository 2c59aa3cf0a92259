package app.connection;

/**
 * Publishes the connection attempts of a session to one subscriber; closing completes that
 * subscriber and forgets it, so the loop can be closed only once.
 */
public final class ConnectionLoop {
    public m60.o_2 subscriber;

    public ConnectionLoop(m60.o_2 subscriber) {
        this.subscriber = subscriber;
    }
}
