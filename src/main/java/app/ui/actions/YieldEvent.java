/*
 * Passes the enum type and untyped payload to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents yield-related UI events.
 *
 */

public final class YieldEvent extends UiEvent {
    public YieldEvent(Enum type, Object data) {
        super(type, data);
    }
}
