/*
 * Passes the enum type and untyped payload up to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents loading UI events.
 *
 */

public final class LoadEvent extends UiEvent {
    public LoadEvent(Enum type, Object data) {
        super(type, data);
    }
}
