package app.client;

import orders.OrderManager;

/**
 * Gives a repository the sink its API requests go out through.
 */
public final class ApiClientHolder {
    public final OrderManager api;

    public ApiClientHolder(OrderManager api) {
        this.api = api;
    }
}
