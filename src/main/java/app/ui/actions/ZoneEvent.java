/*
 * Hands an enum type and a payload object to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents zone-related UI events.
 *
 */

public final class ZoneEvent extends UiEvent {
    public ZoneEvent(Enum type, Object data) {
        super(type, data);
    }
}
