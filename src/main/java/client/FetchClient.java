package client;

/**
 * Fetches the remote configuration from the server for the remote-config repository.
 */
public interface FetchClient {
    /** The raw config payload as the server sends it; throws when it can't be fetched. */
    byte[] fetch() throws Exception;
}
