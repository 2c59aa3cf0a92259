package checkout;

import app.bus.TypedEvent;

/**
 * An event of the checkout screen: a CheckoutEventType and its payload.
 */
public final class CheckoutEvent extends TypedEvent {
    public CheckoutEvent(CheckoutEventType type, Object payload) {
        super(type, payload);
    }
}
