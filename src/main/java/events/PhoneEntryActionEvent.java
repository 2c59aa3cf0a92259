package events;

import app.bus.TypedEvent;

/**
 * What the phone entry screen's view tells its presenter: a PhoneEntryEvent and its data.
 */
public final class PhoneEntryActionEvent extends TypedEvent {
    public PhoneEntryActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
