package app.dispatch3;

/**
 * Where a card payment request is sent: the API host and the host of its HTTPS record.
 */
public final class CardRequest {
    public final String host;
    public final String httpsHost;

    public CardRequest(String host, String httpsHost) {
        this.host = host;
        this.httpsHost = httpsHost;
    }
}
