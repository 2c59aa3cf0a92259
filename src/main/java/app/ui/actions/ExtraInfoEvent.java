package app.ui.actions;

import events.UiEvent;

/**
 * Represents extra info bubble on map-related UI events.
 *
 */

public final class ExtraInfoEvent extends UiEvent {
    /**
     * Forwards both arguments unchanged; nothing restricts which enum is passed.
     */
    public ExtraInfoEvent(Enum type, Object data) {
        super(type, data);
    }
}
