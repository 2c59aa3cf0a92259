package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event from a notice: a NoticeAction and its payload.
 */
public final class NoticeEvent extends TypedEvent {
    public NoticeEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
