package gopay;

import payment.OrderSnapshot;

/**
 * A payment through GoPay: the order's state plus the deeplink that opens the GoPay app to approve
 * the payment (null when there is nothing to approve).
 */
public final class GoPayPaymentResult extends OrderSnapshot {
    public final String deeplink;

    public GoPayPaymentResult(OrderSnapshot snapshot, String deeplink) {
        super(snapshot);
        this.deeplink = deeplink;
    }
}
