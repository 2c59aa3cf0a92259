package viewactions;

import app.bus.TypedEvent;

/**
 * A view event of the country code picker: the CountryCodeActionKind the view raised and its
 * payload.
 */
public final class CountryCodeAction extends TypedEvent {
    public CountryCodeAction(CountryCodeActionKind type, Object payload) {
        super(type, payload);
    }
}
