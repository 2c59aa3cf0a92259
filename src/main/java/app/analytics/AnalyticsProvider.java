package app.analytics;

import app.logging.BookingEvents;

/**
 * Gives the booking events reporter to code that has no component at hand. It is null until the
 * app graph sets it when analytics start.
 */
public final class AnalyticsProvider {
    private static volatile BookingEvents events;

    private AnalyticsProvider() {
    }

    public static BookingEvents get() {
        return events;
    }

    public static void set(BookingEvents bookingEvents) {
        events = bookingEvents;
    }
}
