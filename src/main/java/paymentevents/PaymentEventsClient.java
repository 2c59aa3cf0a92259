package paymentevents;

import protocol.DestinationFilter;

/**
 * The connection a payment's events come through while a card check is open.
 */
public final class PaymentEventsClient {
    public final Api api;

    public PaymentEventsClient(Api api) {
        this.api = api;
    }

    /** The server's payment event calls. */
    public interface Api {

        /** The events of the payment to the filter's destination, until it is settled. */
        m60.a_2 paymentEvents(DestinationFilter filter);
    }
}
