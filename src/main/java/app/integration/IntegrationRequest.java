package app.integration;

/**
 * A request to open an order's custom integration page; url may be null when the order has none.
 */
public final class IntegrationRequest {

    public final String url;

    public IntegrationRequest(String url) {
        this.url = url;
    }
}
