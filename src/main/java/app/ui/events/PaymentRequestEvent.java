package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the payment request amount screen: an AmountScreenEvent and its payload.
 */
public final class PaymentRequestEvent extends TypedEvent {
    public PaymentRequestEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
