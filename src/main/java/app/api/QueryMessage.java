package app.api;

/**
 * The server's request for the orders the driver's app holds; it is answered with the current
 * order list.
 */
public final class QueryMessage {
}
