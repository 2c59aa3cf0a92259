package app.geocoding;

import java.util.Objects;

/**
 * The state an offer is in now and the state it is waiting for; matches tells whether a state is
 * the awaited one.
 */
public final class OfferState {

    public final Object awaited;
    public Object current;

    public OfferState(Object awaited, Object current) {
        this.awaited = awaited;
        this.current = current;
    }

    public boolean matches(Object state) {
        return Objects.equals(awaited, state);
    }
}
