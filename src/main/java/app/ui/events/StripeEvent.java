package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the Stripe account screen: a StripeEventType and its payload.
 */
public final class StripeEvent extends TypedEvent {
    public StripeEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
