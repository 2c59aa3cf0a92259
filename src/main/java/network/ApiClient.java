package network;

/** The client the profile and session endpoints reach the server with: api holds the calls. */
public final class ApiClient {
    public final ProfileApi api;

    public ApiClient(ProfileApi api) {
        this.api = api;
    }
}
