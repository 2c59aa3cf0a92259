/*
 * Passes its enum type and payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents note-related UI events.
 *
 */

public final class NoteEvent extends UiEvent {
    public NoteEvent(Enum type, Object data) {
        super(type, data);
    }
}
