/*
 * TypedEvent subclass whose constructor forwards its enum code and payload to super.
 */
package app.event;

import app.bus.TypedEvent;

public final class CardNumberEvent extends TypedEvent {
    public CardNumberEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
