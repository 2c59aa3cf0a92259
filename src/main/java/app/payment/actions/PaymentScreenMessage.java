package app.payment.actions;

import app.bus.TypedEvent;

/**
 * An event of the trip payment screen: its type (a TripRatingEvent) and payload (the rating
 * picked, an Integer, for a rating).
 */
public final class PaymentScreenMessage extends TypedEvent {
    public PaymentScreenMessage(Enum type, Object payload) {
        super(type, payload);
    }
}
