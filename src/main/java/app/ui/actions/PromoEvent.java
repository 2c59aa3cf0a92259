package app.ui.actions;

import app.bus.TypedEvent;

/**
 * An action from the promo screen: a TryItAction and its payload.
 */
public final class PromoEvent extends TypedEvent {
    public PromoEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
