package app.pricing;

import app.model.Destination;
import app.model.Details;

/**
 * Holds a Destination and its Details in final fields, exactly as passed in.
 */
public final class SessionPair {
    public final Destination session;
    public final Details details;

    public SessionPair(Destination session, Details details) {
        this.session = session;
        this.details = details;
    }
}
