package endpoints;

/**
 * An endpoint with the address its host name was resolved to when the app last connected.
 */
public final class ResolvedEndpoint {
    public final Endpoint endpoint;
    public final HostAddress address;

    public ResolvedEndpoint(Endpoint endpoint, HostAddress address) {
        this.endpoint = endpoint;
        this.address = address;
    }

    /** For logs: the endpoint's name and the resolved address. */
    public String describe() {
        return endpoint.displayName() + " (" + address + ")";
    }
}
