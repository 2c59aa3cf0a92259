package driver;

import analytics.AnalyticsEvent;

/**
 * Starts the analytics events that the driver's offer handling fills in and reports.
 */
public final class DriverProvider {
    /** A new event with the given name and no parameters yet. */
    public AnalyticsEvent newEvent(String name) {
        return new AnalyticsEvent(name);
    }

    /**
     * An event standing for a request made now: it carries the time of the request ("requested_at",
     * epoch milliseconds), so the time until it is answered can be measured.
     */
    public AnalyticsEvent request(String name) {
        AnalyticsEvent event = new AnalyticsEvent(name);
        event.metric("requested_at", System.currentTimeMillis());
        return event;
    }
}
