package app.remote;

import orders.OrderManager;

/** The server's trip rating calls: the requests go out through client. */
public final class RatingApi {
    public final OrderManager client;

    public RatingApi(OrderManager client) {
        this.client = client;
    }
}
