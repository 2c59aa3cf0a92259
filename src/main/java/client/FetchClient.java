package client;

/**
 * Fetches the remote configuration from the server for the remote-config repository.
 */
public interface FetchClient {
}
