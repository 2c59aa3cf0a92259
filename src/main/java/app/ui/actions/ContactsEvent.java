package app.ui.actions;

import app.bus.TypedEvent;

/**
 * An action from the Stripe account screen: a StripeOnboardingAction and its payload.
 */
public final class ContactsEvent extends TypedEvent {
    public ContactsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
