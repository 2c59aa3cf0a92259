package request;

import net.jalvovia.HttpRequestData;

/**
 * An HTTP request to a server: its base url and what is sent there (method, the path and query
 * after the url, headers and payload). Made with builder(url).
 */
public final class Request {
    public final String url;
    public final HttpRequestData data;

    public Request(String url, HttpRequestData data) {
        this.url = url;
        this.data = data;
    }

    /** A builder of a request to url; until configured it is a GET of the url itself. */
    public static app.RequestBuilder builder(String url) {
        return new app.RequestBuilder(url);
    }
}
