/*
 * Passes the given enum type and payload to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents photo UI events.
 *
 */

public final class PhotoEvent extends UiEvent {
    public PhotoEvent(Enum type, Object data) {
        super(type, data);
    }
}
