package events;

import app.bus.TypedEvent;

/**
 * What the recipient search screen's view tells its presenter: a PhoneSearchAction and its data.
 */
public final class PhoneSearchEvent extends TypedEvent {
    public PhoneSearchEvent(Enum type, Object data) {
        super(type, data);
    }
}
