package app.ui.actions;

import events.UiEvent;

/**
 * Represents details page UI events.
 *
 */

public final class DetailsEvent extends UiEvent {
    /**
     * Forwards type and data unchanged; type accepts any enum constant.
     */
    public DetailsEvent(Enum type, Object data) {
        super(type, data);
    }
}
