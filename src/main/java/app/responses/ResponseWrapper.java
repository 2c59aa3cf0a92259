package app.responses;

/**
 * A server reply that wraps the value it answers with.
 */
public interface ResponseWrapper {
}
