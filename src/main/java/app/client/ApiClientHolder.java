package app.client;

/**
 * Gives a repository the sink its API requests go out through.
 */
public final class ApiClientHolder {
    public final Api api;

    public ApiClientHolder(Api api) {
        this.api = api;
    }

    /** Sends a request; the Single gives the server's answer. */
    public interface Api {
        m60.t_2 send(protocol.Message request);
    }
}
