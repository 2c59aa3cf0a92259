package app.payments;

/**
 * The provider that processes a payment method.
 */
public enum PaymentProvider {
    PAYU,
    PAY_GATE
}
