package common;

/**
 * Brings analytics events to in-app messaging: it listens to the analytics connector for the
 * "fiam" origin, and keeps the registration handle of the latest listener.
 */
public final class AnalyticsEventsBridge {
    public final Connector connector;
    public Object handle;

    public AnalyticsEventsBridge(Connector connector) {
        this.connector = connector;
    }

    /** The analytics side: registers a listener for the events logged under an origin. */
    public interface Connector {
        /** Returns the handle that unregisters the listener. */
        Object registerListener(String origin, Object listener);
    }
}
