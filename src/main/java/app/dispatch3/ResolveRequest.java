package app.dispatch3;

/**
 * A host name to resolve; result holds the answer once a lookup step has found it.
 */
public final class ResolveRequest {
    public final String host;
    public Object result;

    public ResolveRequest(String host) {
        this.host = host;
    }
}
