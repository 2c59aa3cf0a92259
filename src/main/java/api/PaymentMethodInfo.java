package api;

/**
 * The payment method a payment request is made with.
 */
public class PaymentMethodInfo {
}
