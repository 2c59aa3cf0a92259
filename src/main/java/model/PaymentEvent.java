package model;

import app.model.Destination;

/**
 * An event of a payment: source tells which account it comes from.
 */
public final class PaymentEvent {
    /** The account the event is about: kind is its id. */
    public static final class Source {
        public Destination kind;
    }

    public Source source;
}
