package app.ui.actions;

import events.UiEvent;

/**
 * Represents trip details-related UI events.
 *
 */

public final class TripEvent extends UiEvent {
    /**
     * Forwards type and data unchanged; type accepts any enum constant.
     */
    public TripEvent(Enum type, Object data) {
        super(type, data);
    }
}
