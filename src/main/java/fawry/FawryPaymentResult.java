package fawry;

import payment.OrderSnapshot;

/**
 * A payment by Fawry: the order's state plus the reference code the driver pays with at a Fawry
 * outlet.
 */
public final class FawryPaymentResult extends OrderSnapshot {
    public final String paymentCode;

    public FawryPaymentResult(OrderSnapshot snapshot, String paymentCode) {
        super(snapshot);
        this.paymentCode = paymentCode;
    }
}
