package app.order3;

/**
 * The checkout screen's name for its kind callback: the payment-selection steps (kinds 0-6, 8, 9)
 * and the balance, payment-error, transfer-action, payment-options and account-info handlers (7,
 * 10, 11, 12, 13). PaymentActionHandler does the work for every kind.
 */
public final class CheckoutCallback extends PaymentActionHandler {
    public CheckoutCallback(CheckoutScreen owner, int kind) {
        super(owner, kind);
    }
}
