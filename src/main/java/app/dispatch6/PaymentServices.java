package app.dispatch6;

import paymentevents.PaymentEventsClient;

/**
 * The payment server's services the payment method repository reaches: the events API, whose
 * client streams a payment's events while a card check is open.
 */
public final class PaymentServices {
    public final EventApi eventApi;

    public PaymentServices(PaymentEventsClient client) {
        this.eventApi = new EventApi(client);
    }

    /** The payment events API: the client its calls go through. */
    public static final class EventApi {
        public final PaymentEventsClient client;

        public EventApi(PaymentEventsClient client) {
            this.client = client;
        }
    }
}
