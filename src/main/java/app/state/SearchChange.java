package app.state;

import app.bus.TypedEvent;

/**
 * A change of a screen state that ArgBiFunction 12 makes: the field (the wallet top-up
 * presenter's app.command.PaymentEvent) and its new value, which may be null.
 */
public final class SearchChange extends TypedEvent {

    public SearchChange(Enum field, Object value) {
        super(field, value);
    }
}
