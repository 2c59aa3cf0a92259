package app.payment;

/**
 * How a payment gateway is asked to take a payment.
 */
public enum PaymentType {
    BY_FAWRY,
    BY_PIX
}
