package app.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests sent together, one after another.
 */
public final class RequestBatch {
    public final List<Request> requests;

    public RequestBatch(List<Request> requests) {
        this.requests = new ArrayList<>(requests);
    }
}
