/*
 * Passes its enum type and payload object, as given, to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents header-related UI events.
 *
 */

public final class HeaderEvent extends UiEvent {
    public HeaderEvent(Enum type, Object data) {
        super(type, data);
    }
}
