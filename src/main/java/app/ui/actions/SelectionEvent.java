package app.ui.actions;

import events.UiEvent;

/**
 * Represents various selection UI events.
 *
 */

public final class SelectionEvent extends UiEvent {
    /**
     * Type and data go straight to UiEvent; any enum allowed.
     */
    public SelectionEvent(Enum type, Object data) {
        super(type, data);
    }
}
