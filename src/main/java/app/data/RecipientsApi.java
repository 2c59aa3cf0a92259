package app.data;

import app.api.RecipientSearchRequest;

/**
 * Server API used to find the drivers that credit can be sent to.
 */
public final class RecipientsApi {
    public final Client client;

    public RecipientsApi(Client client) {
        this.client = client;
    }

    /**
     * Holds the service that carries the requests.
     */
    public static final class Client {
        public final Service service;

        public Client(Service service) {
            this.service = service;
        }
    }

    public interface Service {
        /**
         * Completes empty when the server has no match.
         */
        m60.h_2 searchRecipients(RecipientSearchRequest request);
    }
}
