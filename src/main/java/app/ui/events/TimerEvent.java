package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from a timer: a TimerAction and its payload.
 */
public final class TimerEvent extends TypedEvent {
    public TimerEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
