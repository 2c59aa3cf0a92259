package app.ui.actions;

import app.bus.TypedEvent;

/**
 * An action from the location policy screen: a LocationPolicyAction and its payload.
 */
public final class LocationPolicyEvent extends TypedEvent {
    public LocationPolicyEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
