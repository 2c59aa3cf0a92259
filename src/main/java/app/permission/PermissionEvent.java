package app.permission;

import xk.EnumEvent;

/**
 * Final event class that passes its type and object unchanged to EnumEvent.
 */
public final class PermissionEvent extends EnumEvent {
    public PermissionEvent(Enum type, Object object) {
        super(type, object);
    }
}
