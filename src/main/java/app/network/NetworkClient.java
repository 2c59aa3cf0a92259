package app.network;

/**
 * The network client the remote config's sources fetch with: the app's API client (request sends a
 * message to the server and gives its answer).
 */
public interface NetworkClient extends ApiClient {
}
