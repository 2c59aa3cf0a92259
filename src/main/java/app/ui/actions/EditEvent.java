package app.ui.actions;

import events.UiEvent;

/**
 * Represents edit UI events.
 *
 */

public final class EditEvent extends UiEvent {
    /**
     * Passes type and data to UiEvent; any enum type is accepted.
     */
    public EditEvent(Enum type, Object data) {
        super(type, data);
    }
}
