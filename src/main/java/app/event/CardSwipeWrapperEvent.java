/*
 * TypedEvent subclass that only forwards its enum code and payload to super.
 */
package app.event;

import app.bus.TypedEvent;

public final class CardSwipeWrapperEvent extends TypedEvent {
    public CardSwipeWrapperEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
