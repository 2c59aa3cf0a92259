package app.model;

/**
 * The driver agreeing to pay the cancellation fee when cancelling an order.
 */
public class FeeConfirmation {
}
