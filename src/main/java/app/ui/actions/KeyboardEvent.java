/*
 * Hands an enum type and a payload object to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents keyboard UI events.
 *
 */

public final class KeyboardEvent extends UiEvent {
    public KeyboardEvent(Enum type, Object data) {
        super(type, data);
    }
}
