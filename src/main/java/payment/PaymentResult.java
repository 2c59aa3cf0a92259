package payment;

/**
 * What a payment page reported back when it returned to the wallet screen; its details are shown
 * in the processing dialog until the payment's outcome arrives.
 */
public final class PaymentResult {
    public final Object details;

    public PaymentResult(Object details) {
        this.details = details;
    }
}
