package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the device-time check screen: a TimeCheckEventType and its payload.
 */
public final class TimeCheckEvent extends TypedEvent {
    public TimeCheckEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
