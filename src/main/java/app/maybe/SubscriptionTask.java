package app.maybe;

/**
 * A running subscription (the callback observer a source is subscribed with, a disposable) under
 * the name the session modules give it: isDisposed tells whether it has ended, dispose ends it.
 */
public interface SubscriptionTask extends n60.c_2 {
}
