package events;

import app.bus.TypedEvent;

/**
 * What the time zone screen's view tells its presenter (on attach, app.booking.screen.Dispatcher kind 4).
 */
public final class TimeZoneEvent extends TypedEvent {
    public TimeZoneEvent(Enum type, Object data) {
        super(type, data);
    }
}
