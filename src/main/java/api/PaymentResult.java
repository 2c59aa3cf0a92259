package api;

import model.PaymentStatus;

/**
 * The result of a payment: where it stands.
 */
public final class PaymentResult {
    public PaymentStatus status;
}
