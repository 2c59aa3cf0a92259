/*
 * Forwards an enum type and a payload object to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents message UI events.
 *
 */

public final class MessageEvent extends UiEvent {
    public MessageEvent(Enum type, Object data) {
        super(type, data);
    }
}
