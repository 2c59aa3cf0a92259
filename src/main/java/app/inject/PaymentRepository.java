package app.inject;

/**
 * The payment repository of the chat send screen; it reaches the server through the messaging of
 * its services.
 */
public final class PaymentRepository {

    public final Services services;

    public PaymentRepository(Services services) {
        this.services = services;
    }

    /** The services the repository uses; messaging routes its requests. */
    public static final class Services {

        public final Object messaging;

        public Services(Object messaging) {
            this.messaging = messaging;
        }
    }
}
