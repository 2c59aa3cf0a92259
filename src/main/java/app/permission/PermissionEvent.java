package app.permission;

import app.bus.TypedEvent;

/**
 * Final event class that passes its type and object unchanged to TypedEvent.
 */
public final class PermissionEvent extends TypedEvent {
    public PermissionEvent(Enum type, Object object) {
        super(type, object);
    }
}
