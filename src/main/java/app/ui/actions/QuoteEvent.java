/*
 * Forwards its enum type and untyped payload to UiEvent's constructor.
 */
package app.ui.actions;

import events.UiEvent;

/**
 * Represents quote UI events.
 *
 */

public final class QuoteEvent extends UiEvent {
    public QuoteEvent(Enum type, Object data) {
        super(type, data);
    }
}
