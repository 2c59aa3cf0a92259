package events;

import app.bus.TypedEvent;

/**
 * What the time zone screen's view tells its presenter: a TimeZoneAction and its data.
 */
public final class TimeZoneEvent extends TypedEvent {
    public TimeZoneEvent(Enum type, Object data) {
        super(type, data);
    }
}
