/*
 * Forwards its enum type and payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents kiosk UI events.
 *
 */

public final class KioskEvent extends UiEvent {
    public KioskEvent(Enum type, Object data) {
        super(type, data);
    }
}
