/*
 * Thin TypedEvent subclass whose constructor hands its code and payload to super.
 */
package app.event;

import app.bus.TypedEvent;

public final class CvvEvent extends TypedEvent {
    public CvvEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
