/*
 * TypedEvent subclass that forwards its enum code and payload unchanged to super.
 */
package app.event;

import app.bus.TypedEvent;

public final class DocumentPreviewEvent extends TypedEvent {
    public DocumentPreviewEvent(Enum code, Object payload) {
        super(code, payload);
    }
}
