package rahal;

import payment.OrderSnapshot;

/**
 * A payment by Rahal: the order's state plus the page the driver confirms the payment on.
 */
public final class RahalPaymentResult extends OrderSnapshot {
    public final String redirectUrl;

    public RahalPaymentResult(OrderSnapshot snapshot, String redirectUrl) {
        super(snapshot);
        this.redirectUrl = redirectUrl;
    }
}
