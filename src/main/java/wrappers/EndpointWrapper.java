package wrappers;

import java.util.function.Supplier;

/**
 * Hands out an endpoint; kind tells which (8: the session endpoint of the profile merge screen).
 */
public final class EndpointWrapper implements Supplier {
    public final Object endpoint;
    public final int kind;

    public EndpointWrapper(Object endpoint, int kind) {
        this.endpoint = endpoint;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return endpoint;
    }
}
