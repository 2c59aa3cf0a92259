package app.subscriptions;

/**
 * The subscription of a running stream, as its start gives it: disposing it stops the stream.
 */
public interface StreamSubscription extends n60.c_2 {
}
