package app.ui.actions;

import events.UiEvent;

/**
 * Represents an item-related UI event.
 *
 */

public final class ItemEvent extends UiEvent {
    /**
     * Type and data go straight to UiEvent; any enum allowed.
     */
    public ItemEvent(Enum type, Object data) {
        super(type, data);
    }
}
