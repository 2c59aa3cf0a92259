package app.dispatch6;

/**
 * Receives the payment events that arrive while a payment method request is pending.
 */
public interface PendingEventHandler {

}
