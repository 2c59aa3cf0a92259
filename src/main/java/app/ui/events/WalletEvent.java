package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the wallet screen: a WalletScreenEvent and its payload.
 */
public final class WalletEvent extends TypedEvent {
    public WalletEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
