package remote;

import app.api.PaymentRequest;

/**
 * The payments API: its client's service submits payment requests to the server, and each Single
 * gives the server's reply.
 */
public class PaymentGateway {
    public final Client client;

    public PaymentGateway(Client client) {
        this.client = client;
    }

    /** The API client; it holds the service the requests go through. */
    public static final class Client {
        public final Service service;

        public Client(Service service) {
            this.service = service;
        }
    }

    /** The server's payment calls. */
    public interface Service {

        /** Sends the request; the Single gives the server's reply. */
        m60.t_2 submit(PaymentRequest request);
    }
}
