package app.store;

/**
 * Keeps the state of the driver's payment requests while they are sent.
 */
public final class PaymentStateStore {
}
