package app.ui.events;

import app.bus.TypedEvent;

/**
 * An update for the working radius screen: a RadiusEvent and its payload.
 */
public final class WorkingRadiusUpdate extends TypedEvent {
    public WorkingRadiusUpdate(Enum type, Object payload) {
        super(type, payload);
    }
}
