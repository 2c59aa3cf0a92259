/*
 * Holds a BookingEvents reference for code that needs the accepted event names.
 */
package app.logging;

public final class EventNamesHolder {
    public final BookingEvents eventNames;

    public EventNamesHolder(BookingEvents eventNames) {
        this.eventNames = eventNames;
    }
}
