package endpoints;

import network.ApiClient;

/** The session calls of the server, made through client. */
public final class SessionEndpoint {
    public final ApiClient client;

    public SessionEndpoint(ApiClient client) {
        this.client = client;
    }
}
