package endpoints;

import network.ApiClient;

/** The profile calls of the server, made through client. */
public final class ProfileEndpoint {
    public final ApiClient client;

    public ProfileEndpoint(ApiClient client) {
        this.client = client;
    }
}
