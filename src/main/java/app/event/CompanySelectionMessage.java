package app.event;

import app.bus.TypedEvent;

/**
 * Carries a CompanySelectionEvent code and its payload. Both pass through unchecked, null included.
 */
public final class CompanySelectionMessage extends TypedEvent {
    public CompanySelectionMessage(Enum code, Object payload) {
        super(code, payload);
    }
}
