package app.tasks;

import app.format.CardFormatter;
import orders.OrderManager;
import protocol.Message;

/**
 * Sends one request to the server when it runs (kind 0: a trip rating); the reply is not waited
 * for, and a failure is logged and dropped, as the rating's chain does with its own.
 */
public final class ApiRequest implements p60.a_2 {
    public final int kind;
    public final OrderManager client;
    public final Message request;
    private final CardFormatter logger = CardFormatter.forClass(ApiRequest.class);

    public ApiRequest(int kind, OrderManager client, Message request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        client.send(request).subscribe(r60.f_2.d, error -> logger.warn("The request was not answered", (Throwable) error));
    }
}
