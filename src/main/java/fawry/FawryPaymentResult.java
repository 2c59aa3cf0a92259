package fawry;

/**
 * The outcome of starting a Fawry payment: the reference code the driver pays with at a Fawry
 * outlet.
 */
public final class FawryPaymentResult {
    public final String paymentCode;

    public FawryPaymentResult(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
