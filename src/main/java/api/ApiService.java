package api;

/**
 * The service an action talks to the server through.
 */
public interface ApiService {
}
