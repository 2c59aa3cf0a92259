package ordercache;

import app.booking.Validator;

/**
 * What the app keeps of the driver's orders across screens: the payment notification still
 * pending (its order, the request and its subscription), so that a payment screen opened again
 * for the order resumes it instead of sending another.
 */
public final class OrderCache {
    public final Validator paymentRequest;

    public OrderCache(Validator paymentRequest) {
        this.paymentRequest = paymentRequest;
    }
}
