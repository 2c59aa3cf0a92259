package app.state;

import app.bus.TypedEvent;

/**
 * A change of the wallet top-up screen state: the field and its new value, which may be null.
 */
public final class WalletTopUpChange extends TypedEvent {

    public WalletTopUpChange(WalletTopUpField field, Object value) {
        super(field, value);
    }
}
