/*
 * Thin TypedEvent subclass forwarding its enum code and payload to super.
 */
package app.event;

import app.bus.TypedEvent;

public final class ThreeDsFocusEvent extends TypedEvent {
    public ThreeDsFocusEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
