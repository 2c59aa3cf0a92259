/*
 * TypedEvent subclass that only passes its code and payload to super.
 */
package app.event;

import app.bus.TypedEvent;

public final class TermsEvent extends TypedEvent {
    public TermsEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
