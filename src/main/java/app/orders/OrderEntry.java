package app.orders;

import api.DisposedReason;
import app.api.OfferDetails;
import app.api.OfferState;

/**
 * An order offered to the driver: the server's details of the offer and the time (millis) the
 * driver's answer is due, if any.
 */
public abstract class OrderEntry implements Entry, OrderModel {

    public Object offerDetails;
    public Long deadline;
    /** Why the offer was taken away from the driver, or null while it is not. */
    public DisposedReason disposedReason;

    public Long getDeadline() {
        return deadline;
    }

    /** True while the offer waits for the driver's answer. */
    public boolean isActive() {
        return offerDetails == null || ((OfferDetails) offerDetails).state == OfferState.PENDING;
    }

    /** True while the offer has not been taken away from the driver (guess: a disposed offer leaves the lists). */
    @Override
    public boolean isVisible() {
        return disposedReason == null;
    }

    @Override
    public OrderKind getKind() {
        return OrderKind.OFFER;
    }
}
