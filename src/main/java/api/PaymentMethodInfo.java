package api;

/**
 * The payment method a payment request is made with.
 */
public class PaymentMethodInfo {
    /** The API's payment type. */
    public ApiPaymentType type;
}
