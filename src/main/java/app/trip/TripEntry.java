package app.trip;

import app.dispatch2.AttributeWrapper;

/** A trip record, filed in a TripIndex under the destination of its route attributes. */
public final class TripEntry extends AttributeWrapper {
    public TripEntry(Object attributes) {
        super(attributes);
    }
}
