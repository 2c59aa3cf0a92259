package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the subscription details screen: a SubscriptionEventType and its payload.
 */
public final class SubscriptionEvent extends TypedEvent {
    public SubscriptionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
