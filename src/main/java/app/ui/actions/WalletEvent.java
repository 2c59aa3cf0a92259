/*
 * Forwards an enum type and any payload object to the UiEvent constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents wallet-related UI events.
 *
 */

public final class WalletEvent extends UiEvent {
    public WalletEvent(Enum type, Object data) {
        super(type, data);
    }
}
