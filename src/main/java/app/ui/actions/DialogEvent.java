/*
 * Hands the given enum type and payload object to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents dialog UI events.
 *
 */

public final class DialogEvent extends UiEvent {
    public DialogEvent(Enum type, Object data) {
        super(type, data);
    }
}
