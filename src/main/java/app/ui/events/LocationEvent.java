package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event for the pick-location screen: a RoutePickerViewKey and its payload.
 */
public final class LocationEvent extends TypedEvent {
    public LocationEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
