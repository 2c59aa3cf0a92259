package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the balance screen: a BalanceAction and its payload.
 */
public final class BalanceEvent extends TypedEvent {
    public BalanceEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
