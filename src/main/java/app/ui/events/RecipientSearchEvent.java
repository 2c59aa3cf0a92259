package app.ui.events;

import app.bus.TypedEvent;

/**
 * An event of the credit recipient search screen and its payload: the page's RecipientSearchAction
 * to its presenter, or the presenter's SearchAction to the page.
 */
public final class RecipientSearchEvent extends TypedEvent {
    public RecipientSearchEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
