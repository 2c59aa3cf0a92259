/*
 * Hands the enum type and untyped payload to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents offer-related UI events.
 *
 */

public final class OfferEvent extends UiEvent {
    public OfferEvent(Enum type, Object data) {
        super(type, data);
    }
}
