package events;

import app.bus.TypedEvent;

/**
 * What the title input screen's view tells its presenter: a TitleAction and its data.
 */
public final class TitleEvent extends TypedEvent {
    public TitleEvent(Enum type, Object data) {
        super(type, data);
    }
}
