package app.ui.actions;

import events.UiEvent;

/**
 * Represents address picking UI events.
 *
 */

public final class AddressPickEvent extends UiEvent {
    /**
     * Forwards type and data unchanged; type accepts any enum constant.
     */
    public AddressPickEvent(Enum type, Object data) {
        super(type, data);
    }
}
