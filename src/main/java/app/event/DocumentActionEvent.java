package app.event;

import app.bus.TypedEvent;

/**
 * Carries a DocumentEvent code and its payload. Both pass through unchecked, null included.
 */
public final class DocumentActionEvent extends TypedEvent {
    public DocumentActionEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
