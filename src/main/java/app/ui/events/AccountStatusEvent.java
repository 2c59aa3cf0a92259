package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the account status screen: a AccountStatusEventType and its payload.
 */
public final class AccountStatusEvent extends TypedEvent {
    public AccountStatusEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
