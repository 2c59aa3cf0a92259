package app;

import java.util.function.Consumer;

import net.jalvovia.HttpRequestData;
import net.jalvovia.MutableHttpRequest;

import request.Request;

/**
 * Builds a request.Request to a url: configure hands the editable request (method, query, headers,
 * payload) to the given step, build makes the request of what it holds then.
 */
public final class RequestBuilder {
    public final String url;
    public final MutableHttpRequest request = HttpRequestData.toMutable(null);

    public RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder configure(Consumer step) {
        step.accept(request);
        return this;
    }

    public Request build() {
        return new Request(url, new HttpRequestData(request.method, request.query, request.headers, request.payload));
    }
}
