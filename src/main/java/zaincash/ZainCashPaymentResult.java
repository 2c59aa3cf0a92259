package zaincash;

import payment.OrderSnapshot;

/**
 * A payment by ZainCash: the order's state plus the page the driver confirms the payment on.
 */
public final class ZainCashPaymentResult extends OrderSnapshot {
    public final String redirectUrl;

    public ZainCashPaymentResult(OrderSnapshot snapshot, String redirectUrl) {
        super(snapshot);
        this.redirectUrl = redirectUrl;
    }
}
